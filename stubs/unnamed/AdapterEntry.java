// Stand-in for the Google Mobile Ads SDK's internal mediation adapter entry (not served): the
// adapter's version, if known.
package unnamed;

public final class AdapterEntry {
    public final VersionInfo version;

    public AdapterEntry(VersionInfo version) {
        this.version = version;
    }
}
