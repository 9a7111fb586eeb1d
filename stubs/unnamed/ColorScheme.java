// Stand-in for the editor library's colour scheme (not served): the colours of the text, cursor,
// background and selection, and highlightMap, the background colour of highlighted ranges.
package unnamed;

public final class ColorScheme {
    public final int textColor;
    public final int cursorColor;
    public final int backgroundColor;
    public final int highlightColor;
    public final int highlightMap;

    public ColorScheme(int textColor, int cursorColor, int backgroundColor, int highlightColor, int highlightMap) {
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        this.highlightMap = highlightMap;
    }
}
