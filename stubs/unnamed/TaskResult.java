// Stand-in for a Google Mobile Ads SDK type (not served); only the type is named.
package unnamed;

public interface TaskResult {
}
