// Stand-in for an ads SDK internal type that a provider factory hands out (not served): only passed
// around.
package unnamed;

public interface RequestProcessor {
}
