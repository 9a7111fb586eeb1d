// Stand-in for Play services' service connection config (obfuscated in the library, so not served):
// the service package, which also keys the supervisor's records.
package unnamed;

public final class ConnectionConfig {
    public final String packageName;

    public ConnectionConfig(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConnectionConfig && ((ConnectionConfig) other).packageName.equals(packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public String toString() {
        return packageName;
    }
}
