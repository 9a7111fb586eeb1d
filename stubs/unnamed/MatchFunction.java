// Stand-in for the Google Mobile Ads SDK's internal consumer of a matched value (not served).
package unnamed;

public interface MatchFunction {
    void accept(Object value);
}
