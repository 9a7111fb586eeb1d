// Stand-in for the Google Mobile Ads SDK's timing recorder (not served): records when a tagged step
// happened.
package unnamed;

public interface TimingRecorder {
    void record(TimingTag tag, long elapsedRealtime, String... labels);
}
