// Stand-in for the editor library's span over analysed ranges (not served): the analysis here gives
// no styles, so the span marks its range and changes no drawing.
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class PlaceholderSpan extends CharacterStyle {
    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
