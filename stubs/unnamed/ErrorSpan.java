// Stand-in for the editor library's error line span (not served): a red line under the text of each
// line it covers, lineWidth pixels thick (0 draws a hairline).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public final class ErrorSpan implements LineBackgroundSpan {
    public final int lineWidth;

    public ErrorSpan(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(left, bottom - 1, left + paint.measureText(text, start, end), bottom - 1, paint);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
    }
}
