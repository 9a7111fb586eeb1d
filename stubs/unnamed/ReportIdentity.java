// Stand-in for the Google Mobile Ads SDK's internal identity of a report source (not served): its
// name.
package unnamed;

public final class ReportIdentity {
    public final String name;

    public ReportIdentity(String name) {
        this.name = name;
    }
}
