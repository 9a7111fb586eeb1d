// Stand-in for a library interface that ItemCollection extends (not served): a type only.
package unnamed;

public interface Component {
}
