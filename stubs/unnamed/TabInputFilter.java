// Stand-in for the editor library's tab filter (not served): while the editor uses spaces instead of
// tabs, each typed tab becomes tab-width spaces; text that is set whole keeps its tabs.
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class TabInputFilter implements InputFilter {
    public final EditorBase editor;

    public TabInputFilter(EditorBase editor) {
        this.editor = editor;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        // Typed text goes into the editor's own text; text set whole is filtered against an empty one.
        if (dest != editor.getText() || !editor.getUseSpacesInsteadOfTabs() || typed.indexOf('\t') < 0) {
            return null;
        }
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < editor.getTabWidth(); i++) {
            spaces.append(' ');
        }
        return typed.replace("\t", spaces);
    }
}
