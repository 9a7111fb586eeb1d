// Stand-in for an ads SDK flag with an int value (not served): a key into FlagRegistry.values.
package unnamed;

public final class IntFlag {
}
