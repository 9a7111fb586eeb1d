// Stand-in for the Google Mobile Ads SDK's source of its settings (not served); the components name it
// only as a type.
package unnamed;

public class SettingsSource extends SourceFactory {
}
