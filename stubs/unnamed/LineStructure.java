// Stand-in for the editor library's line index (not served): a text and the start offset of each of
// its lines, the first line starting at 0.
package unnamed;

import java.util.ArrayList;

public final class LineStructure {
    public final CharSequence text;
    public final ArrayList<Line> entries = new ArrayList<>();

    public LineStructure(CharSequence text) {
        this.text = text;
        entries.add(new Line(0));
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                entries.add(new Line(i + 1));
            }
        }
    }

    public int lineCount() {
        return entries.size();
    }

    /** The start offset of the line, or -1 for a line that the text does not have. */
    public int lineStart(int line) {
        return line >= 0 && line < entries.size() ? entries.get(line).start : -1;
    }

    /** The line that holds the offset: the last one starting at or before it. */
    public int lineOf(int index) {
        int low = 0;
        int high = entries.size() - 1;
        while (low < high) {
            int middle = (low + high + 1) >>> 1;
            if (entries.get(middle).start <= index) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }

    public static final class Line {
        public int start;

        public Line(int start) {
            this.start = start;
        }
    }
}
