/*
 * Static slot for one shared instance that carries a single mutable string.
 */
package unnamed;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public String value;
}
