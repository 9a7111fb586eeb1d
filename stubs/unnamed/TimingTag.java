// Stand-in for the Google Mobile Ads SDK's timing tag (not served); ArchDetector names it only as a
// type.
package unnamed;

public interface TimingTag {
}
