// Stand-in for the library's source handle type (not served): only passed around.
package unnamed;

public interface SourceHandle {
}
