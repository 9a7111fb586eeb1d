// Stand-in for the Google Mobile Ads SDK's internal asynchronous step of the preload flow (not served).
package unnamed;

public interface StepFunction {
    ResultFuture transform(AdResponse response);
}
