// Stand-in for the editor library's built-in colour schemes (not served): the default one, dark text
// on white.
package unnamed;

import android.graphics.Color;

public final class ColorSchemes {
    public static final ColorScheme DEFAULT = new ColorScheme(Color.BLACK, Color.BLACK, Color.WHITE, 0x663399FF, 0x66FFFF00);
}
