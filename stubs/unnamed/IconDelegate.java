// Stand-in for Material's end-icon delegate base (package-private in Material, so not reachable from
// here): keeps the layout it serves.
package unnamed;

public class IconDelegate {
    public final EndCompoundLayout endLayout;

    public IconDelegate(EndCompoundLayout endLayout) {
        this.endLayout = endLayout;
    }
}
