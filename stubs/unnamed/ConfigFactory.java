// Stand-in for the Google Mobile Ads SDK's internal configuration factory (a generated Dagger
// factory, not served): keeps the sources it is handed.
package unnamed;

public final class ConfigFactory extends SourceFactory {
    public ConfigFactory(Object source, int kind) {
        super(source, kind);
    }
}
