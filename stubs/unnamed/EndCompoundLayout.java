// Stand-in for Material's end-icon layout of a text field (package-private in Material, so not
// reachable from here): only passed to the icon delegate.
package unnamed;

public final class EndCompoundLayout {
}
