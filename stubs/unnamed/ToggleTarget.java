// Stand-in for the library type whose enabled state a deferred task switches off (not served):
// anything with setEnabled.
package unnamed;

public interface ToggleTarget {
    void setEnabled(boolean enabled);
}
