/*
 * Exercises a StructuredEditText that keeps a line-start index, its structure, in step with its
 * text. Edits made through getText() must shift, add and drop line starts. setSoftKeyboard toggles
 * the no-extract IME flag. Text rejected by an input filter must leave the field empty, with a
 * toast that carries the exception message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StructuredEditTextTest {
    /**
     * The empty braces make an anonymous subclass, so the view can be built directly with a null
     * attribute set.
     */
    final StructuredEditText view = new StructuredEditText(RuntimeEnvironment.getApplication(), null) { };

    List<Integer> lineStarts() {
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i < view.getStructure().lineCount(); i++) {
            starts.add(view.getStructure().lineStart(i));
        }
        return starts;
    }

    @Test
    public void keepsTheLineStartsInStepWithEdits() {
        view.setTextContent("one\ntwo\nthree");
        assertEquals(List.of(0, 4, 8), lineStarts());
        // Chars 2 to 6 of "one\ntwo\nthree" are "e\ntw". Putting "X\nY\nZ" there gives newlines at
        // 3, 5 and 8, so lines start at 0, 4, 6 and 9.
        view.getText().replace(2, 6, "X\nY\nZ");
        assertEquals("onX\nY\nZo\nthree", view.getStructure().text.toString());
        assertEquals(List.of(0, 4, 6, 9), lineStarts());
        // Deleting "onX\n" leaves "Y\nZo\nthree", whose newlines at 1 and 4 give starts 0, 2 and
        // 5.
        view.getText().delete(0, 4);
        assertEquals(List.of(0, 2, 5), lineStarts());

        // false sets IME_FLAG_NO_EXTRACT_UI, and true clears the options back to 0.
        view.setSoftKeyboard(false);
        assertEquals(EditorInfo.IME_FLAG_NO_EXTRACT_UI, view.getImeOptions());
        view.setSoftKeyboard(true);
        assertEquals(0, view.getImeOptions());
    }

    @Test
    public void textThatCannotBeSetLeavesTheFieldEmptyAndSaysWhy() {
        view.setTextContent("a\nb");
        // Filters apply only to later changes, so "a\nb" stays in place until the next set. The
        // 11-char "a\nlong\ntext" then trips the 5-char limit.
        view.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
            if (end - start > 5) {
                throw new IllegalArgumentException("Too long");
            }
            return null;
        }});
        view.setTextContent("a\nlong\ntext");
        assertEquals("", view.getText().toString());
        // Even empty text keeps one line, starting at 0.
        assertEquals(List.of(0), lineStarts());
        assertEquals("Too long", ShadowToast.getTextOfLatestToast());
    }
}
