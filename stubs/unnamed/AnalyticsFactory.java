// Stand-in for the Google Mobile Ads SDK's internal analytics factory (a generated Dagger factory,
// not served): keeps the sources it is handed.
package unnamed;

public final class AnalyticsFactory extends SourceFactory {
    public AnalyticsFactory(Object source, int kind) {
        super(source, kind);
    }
}
