// Stand-in for an ads SDK flag with a boolean value (not served): a key into FlagRegistry.values.
package unnamed;

public final class BooleanFlag {
}
