// Stand-in for the editor library's highlight span (not served): paints its style's colour behind
// the text.
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class HighlightSpan extends CharacterStyle implements UpdateAppearance {
    public final LineHighlighter style;

    public HighlightSpan(LineHighlighter style) {
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.bgColor = style.color;
    }
}
