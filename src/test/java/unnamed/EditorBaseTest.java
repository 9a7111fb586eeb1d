/*
 * Exercises the editor's edit hooks through a real input connection. Inserting or deleting text
 * shifts stored highlight ranges, clears error spans, restarts the background analysis and stops a
 * fling, and tab input follows the spaces setting. Analysis spans appear only after finishAnalysis
 * waits on the analysis executor and then runs the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Editable;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorBaseTest {
    final EditorBase editor = new EditorBase(RuntimeEnvironment.getApplication(), null) { };

    /**
     * Waits for an empty task on the analysis executor, then runs whatever is queued on the main
     * looper.
     */
    void finishAnalysis() throws Exception {
        editor.pendingAnalysis.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T> T[] spans(Class<T> type) {
        Editable text = editor.getText();
        return text.getSpans(0, text.length(), type);
    }

    @Test
    public void typingRunsTheEditHooks() throws Exception {
        // The editor is measured and laid out at 400 by 400 before any text is set.
        editor.setLayoutParams(new ViewGroup.LayoutParams(400, 400));
        int size = MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY);
        editor.measure(size, size);
        editor.layout(0, 0, 400, 400);
        editor.setColorScheme(ColorSchemes.DEFAULT);
        assertEquals(Color.BLACK, editor.getCurrentTextColor());
        editor.setTextContent("ab\ncd");
        HighlightRange found = new HighlightRange();
        // Offsets 4 to 5 cover the d in ab, newline, cd.
        found.start = 4;
        found.end = 5;
        editor.highlightRanges.add(found);
        editor.setErrorLine(1);
        assertEquals(1, spans(ErrorSpan.class).length);
        AnalysisTask before = editor.pendingAnalysis;

        editor.setSelection(1);
        InputConnection input = editor.onCreateInputConnection(new EditorInfo());
        // Inserting two characters after the a shifts the range from 4..5 to 6..7 and splits the
        // text into three lines.
        input.commitText("x\n", 1);
        assertEquals(6, found.start);
        assertEquals(7, found.end);
        assertEquals(3, editor.getStructure().lineCount());
        assertEquals(0, spans(ErrorSpan.class).length);
        assertEquals(0, editor.lengthDelta);
        // The edit replaced the pending analysis with a new one.
        assertNotSame(before, editor.pendingAnalysis);
        finishAnalysis();
        HighlightSpan[] highlights = spans(HighlightSpan.class);
        assertEquals(1, highlights.length);
        assertEquals(6, editor.getText().getSpanStart(highlights[0]));

        // Removing text stops a running fling and shifts the ranges back.
        editor.scroller.startScroll(0, 0, 0, 100, 10000);
        // Deleting the newline before the cursor moves the range back by one, to start 5.
        input.deleteSurroundingText(1, 0);
        assertTrue(editor.scroller.isFinished());
        assertEquals(5, found.start);

        input.commitText("\t", 1);
        // With the default setting, the tab after x became four spaces.
        assertEquals("ax    b\ncd", editor.getText().toString());
        editor.setUseSpacesInsteadOfTabs(false);
        input.commitText("\t", 1);
        finishAnalysis();
        // With spaces turned off, the tab is kept and the analysis marks it.
        assertEquals(1, spans(TabSpan.class).length);

        ErrorRange error = new ErrorRange();
        // With start left at its default, the error range covers offsets up to 2.
        error.end = 2;
        editor.errorRanges.add(error);
        editor.updateVisibleSpans();
        assertEquals(1, spans(PlaceholderSpan.class).length);
        // The suppression flag is false again once the update ends.
        assertFalse(editor.suppressSpanUpdates);
    }

    @Test
    public void textSetWithTabsMarksTheLineAskedFor() {
        editor.setTextContent("{\n\t\"log\": 1\n}");
        editor.setErrorLine(4);
        assertEquals(0, spans(ErrorSpan.class).length);
        editor.setErrorLine(2);
        Editable text = editor.getText();
        ErrorSpan span = spans(ErrorSpan.class)[0];
        // Line numbers count from 1, and the span covers the second line without its newline.
        assertEquals("\t\"log\": 1", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        editor.setErrorLine(3);
        // Marking another line adds a second span without removing the first.
        assertEquals(2, spans(ErrorSpan.class).length);
    }
}
