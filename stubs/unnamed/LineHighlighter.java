// Stand-in for the editor library's text style (not served): a colour. The second argument is the
// library's mask of the options left at their defaults; here every option but the colour is.
package unnamed;

public final class LineHighlighter {
    public final int color;

    public LineHighlighter(int color, int defaults) {
        this.color = color;
    }
}
