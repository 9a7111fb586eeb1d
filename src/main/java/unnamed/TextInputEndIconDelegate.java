/*
 * End-icon delegate that adds nothing to IconDelegate, only passing the EndCompoundLayout to its
 * constructor.
 */
package unnamed;

public final class TextInputEndIconDelegate extends IconDelegate {
    public TextInputEndIconDelegate(EndCompoundLayout layout) {
        super(layout);
    }
}
