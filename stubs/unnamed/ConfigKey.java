// Stand-in for an ads SDK flag (not served): a key into FlagRegistry.values.
package unnamed;

public final class ConfigKey {
}
