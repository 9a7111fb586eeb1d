/*
 * An auto-complete text view that mirrors its content in a LineStructure, which holds a text copy
 * plus a list of line start offsets. A TextWatcher forwards each edit. The before-change callback
 * records the replaced range, and the on-change callback passes that range and the inserted text
 * to updateStructure. updateStructure drops, shifts and adds line starts, then applies the same
 * replacement to the structure's text. setTextContent replaces the whole content while the watcher
 * is detached, so the structure is updated once and not twice. Subclasses hook in through
 * afterTextEdited and onLineStructureChanged.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

public abstract class StructuredEditText extends BaseAutoCompleteTextView {

    /**
     * Mirrors the IME extract-UI choice made in setSoftKeyboard.
     */
    public boolean softKeyboard;
    public final LineStructure structure;
    /**
     * Start and end of the range about to be replaced, saved before the change; handleTextChanged
     * reads them after the change.
     */
    public int selectionStart;
    public final TextWatcher textWatcher;
    public int changeEnd;
    /**
     * The text inserted by the latest edit; its length gives the end of the affected span in the
     * new text.
     */
    public CharSequence text;

    public void afterTextEdited(Editable content) {
    }

    public void onLineStructureChanged() {
    }

    /**
     * Index 0 is the first line, so no entry is inserted there; other indexes add a line start at
     * startIndex.
     */
    public void insertLineStart(int listIndex, int startIndex) {
        LineStructure lines = this.structure;
        if (listIndex != 0) {
            lines.entries.add(listIndex, new LineStructure.Line(startIndex));
        } else {
            lines.getClass();
        }
    }

    /**
     * Android calls this before onTextChanged, so the old range is already saved when
     * handleTextChanged runs.
     */
    public void recordPreChange(int start, int count, int after, CharSequence s) {
        selectionStart = start;
        changeEnd = start + count;
    }

    public void handleTextChanged(int start, int before, int count, CharSequence s) {
        CharSequence subSequence;
        // A null sequence or subsequence is treated as an empty insertion, so updateStructure
        // still runs for pure deletions.
        if (s == null || (subSequence = s.subSequence(start, count + start)) == null) {
            subSequence = "";
        }
        text = subSequence;
        updateStructure(selectionStart, changeEnd, subSequence);
        LineStructure lines = this.structure;
        int i = lines.lineOf(selectionStart);
        // The affected lines run from the line holding the change start to the line holding the
        // end of the inserted text in the updated structure.
        int endLine = lines.lineOf(text.length() + selectionStart);
        if (i <= endLine) {
            while (true) {
                int lineStartIndex = lines.lineStart(i);
                // A line ends at the text length if it is the last line; otherwise it ends just
                // before the next line's start, at its newline.
                int endIndex = i == lines.lineCount() + -1 ? lines.text.length() : lines.lineStart(i + 1) - 1;
                if (lineStartIndex <= endIndex) {
                    // The hook takes no arguments and fires once for each affected line whose
                    // start does not pass its end.
                    onLineStructureChanged();
                }
                if (i == endLine) {
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Mirrors insertLineStart: the entry at index 0 is never removed.
     */
    public void removeLineStart(int listIndex) {
        LineStructure lines = this.structure;
        if (listIndex != 0) {
            lines.entries.remove(listIndex);
        } else {
            lines.getClass();
        }
    }

    /**
     * Must run before the structure's text is replaced, because it reads the old characters to
     * find removed newlines. Example: text "ab\ncd" with starts [0,3]; replacing [1,4) by "X"
     * removes start 3, needs no shift and adds no start, giving "aXd" with starts [0].
     */
    public final void updateStructure(int replacedStartIndex, int replacedEndIndex, CharSequence newText) {
        int beginIndex = Math.max(replacedStartIndex, 0);
        LineStructure lines = this.structure;
        int endIndex = Math.min(replacedEndIndex, lines.text.length());
        // Net length change of the edit; negative for deletions, e.g. 1 - 3 = -2 in the example
        // above.
        int insertSize = newText.length() - (endIndex - beginIndex);
        int startLine = lines.lineOf(beginIndex);
        int i = beginIndex;
        // Drop the line entries of newlines inside the replaced range
        while (i < endIndex) {

            if (lines.text.charAt(i) == '\n') {
                // Each removed newline deletes the entry after startLine, so repeated removals
                // move later lines into that same index.
                removeLineStart(startLine + 1);
            }
            i++;
        }
        int cursorLine = lines.lineOf(beginIndex) + 1;
        // Only lines after the cursor's line need shifting; if none exist, the loop is skipped.
        boolean isValid = cursorLine >= 1 && cursorLine < lines.lineCount();
        if (isValid) {
            // Shift the following lines by the length difference
            int nextLine = cursorLine;
            while (nextLine < lines.lineCount()) {
                int newLineStartIndex = lines.lineStart(nextLine) + insertSize;
                // A later line whose shifted start drops to zero or below is removed, and the
                // index is stepped back so the line that moved into that index is handled next.
                if (!(nextLine > 0 && newLineStartIndex <= 0)) {
                    lines.entries.get(nextLine).start = newLineStartIndex;
                } else {
                    if (nextLine != 0) {
                        lines.entries.remove(nextLine);
                    }
                    nextLine--;
                }
                nextLine++;
            }
        }
        int j = 0;
        int length2 = newText.length();
        while (j < length2) {
            char c2 = newText.charAt(j);
            // Each inserted newline adds a line starting just after it. Example: inserting "\n" at
            // 1 in "abc" adds a start at 2.
            if (c2 == '\n') {
                int current = beginIndex + j;
                insertLineStart(lines.lineOf(current) + 1, current + 1);
            }
            j++;
        }
        // The replacement is applied last and only when the text is Editable, which holds for the
        // SpannableStringBuilder created in the constructor.
        if (lines.text instanceof Editable) {
            Editable editable = (Editable) lines.text;
            editable.replace(beginIndex, endIndex, newText);
        }
    }

    public StructuredEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.autoCompleteTextViewStyle);
    }

    public StructuredEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Starts with an empty editable copy, so the structure and the view both begin as empty
        // text.
        structure = new LineStructure(new SpannableStringBuilder());
        text = "";
        // The watcher only forwards to overridable methods; setTextContent attaches it.
        textWatcher = new TextWatcher() {
            public final void afterTextChanged(Editable content) {
                afterTextEdited(content);
            }

            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                recordPreChange(start, count, after, s);
            }

            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                handleTextChanged(start, before, count, s);
            }
        };

        setGravity(Gravity.TOP | Gravity.START);
        // Multi-line plain text without suggestions, so the IME does not rewrite the content.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public final boolean getSoftKeyboard() {
        return softKeyboard;
    }

    /**
     * Turning the soft keyboard off sets IME_FLAG_NO_EXTRACT_UI, which keeps the IME from opening
     * its full-screen edit view.
     */
    public final void setSoftKeyboard(boolean value) {
        softKeyboard = value;
        setImeOptions(softKeyboard ? 0 : EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

    public final LineStructure getStructure() {
        return structure;
    }

    public void setTextContent(CharSequence charSequence) {
        LineStructure lines = structure;
        TextWatcher textWatcher = this.textWatcher;
        // While detached, setText does not reach the watcher, so the structure is rebuilt only by
        // the explicit call below.
        removeTextChangedListener(textWatcher);
        try {
            setText(charSequence);
            // The old range covers the entire structure text, so every previous line start is
            // replaced.
            updateStructure(0, lines.text.length(), charSequence);
        } catch (Throwable exception) {
            // On any failure, both the view and the structure are reset to empty and the message
            // is shown to the user, keeping the two in step.
            exception.printStackTrace();
            setText("");
            updateStructure(0, lines.text.length(), "");
            Toast.makeText(getContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Re-attached on both paths, so later user edits keep the structure in sync.
        addTextChangedListener(textWatcher);
    }
}
