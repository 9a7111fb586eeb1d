// Stand-in for the editor library's scrollable text field (not served): a MultiAutoCompleteTextView
// with the scroll state (scroller, velocity tracker) that the editor resets when text is removed.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Scroller;

public abstract class BaseAutoCompleteTextView extends MultiAutoCompleteTextView {
    public final Scroller scroller;
    public VelocityTracker velocityTracker;

    public BaseAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }
}
