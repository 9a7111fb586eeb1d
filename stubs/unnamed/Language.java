// Stand-in for the editor library's language type (not served): a type only.
package unnamed;

public interface Language {
}
