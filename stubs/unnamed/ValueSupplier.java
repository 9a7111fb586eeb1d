// Stand-in for an internal interface of a library bundled in the build, which ArchDetector implements
// (Google Mobile Ads SDK).
package unnamed;

public interface ValueSupplier {
    Object getUnknownValue();
}
