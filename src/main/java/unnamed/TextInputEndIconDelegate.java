package unnamed;

public final class TextInputEndIconDelegate extends IconDelegate {
    /**
     * Adds nothing to IconDelegate.
     */
    public TextInputEndIconDelegate(com.google.android.material.textfield.a layout) {
        super(layout);
    }
}
