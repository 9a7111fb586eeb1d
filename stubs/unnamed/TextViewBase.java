// Stand-in for the editor library's layer between StructuredEditText and EditorBase (not served):
// it hands the text watcher's calls on to the hooks that EditorBase overrides (afterTextEdited to
// onTextEdited, recordPreChange to onTextRemoved, handleTextChanged to onTextInserted), whose own
// work is StructuredEditText's.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

public abstract class TextViewBase extends StructuredEditText {
    public TextViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void afterTextEdited(Editable content) {
        onTextEdited(content);
    }

    @Override
    public final void recordPreChange(int start, int count, int after, CharSequence s) {
        onTextRemoved(start, count, after, s);
    }

    @Override
    public final void handleTextChanged(int start, int before, int count, CharSequence s) {
        onTextInserted(start, before, count, s);
    }

    public void onTextEdited(Editable content) {
        super.afterTextEdited(content);
    }

    public void onTextRemoved(int start, int count, int after, CharSequence s) {
        super.recordPreChange(start, count, after, s);
    }

    public void onTextInserted(int start, int before, int count, CharSequence s) {
        super.handleTextChanged(start, before, count, s);
    }
}
