/*
 * Code-editor text view that keeps lists of error and highlight character ranges, shifts them as
 * the text is edited and draws the ones inside the visible window as spans. onTextInserted and
 * onTextRemoved add up the length change in lengthDelta; onTextEdited applies it to the ranges,
 * resets it and restarts analysis, whose result replaces errorRanges and rebuilds the spans.
 * Scrolling and resizing rebuild the visible spans too, including one span per tab character when
 * tabs are kept. The color scheme sets the text, background, selection highlight and cursor
 * colors, the cursor by reflection before Android Q.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;
import androidx.core.graphics.drawable.WrappedDrawable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class EditorBase extends TextViewBase {
    public ColorScheme colorScheme;
    /**
     * While true, the text callbacks skip range shifting, error span removal and their super
     * calls, but they still update lengthDelta and the analysis task.
     */
    public boolean suppressSpanUpdates;
    /**
     * Net length change since the last onTextEdited: plus each insert's delta, minus each
     * removal's count.
     */
    public int lengthDelta;
    /**
     * Set by setErrorLine; tells the next onTextEdited to strip every ErrorSpan from the text.
     */
    public boolean errorSpanShown;
    public final ArrayList<ErrorRange> errorRanges;
    public final ArrayList<HighlightRange> highlightRanges;
    /**
     * Assigned only in applyColorScheme; while it is null, updateVisibleSpans adds no highlight
     * spans.
     */
    public LineHighlighter lineHighlighter;
    /**
     * Current analysis job; it is shut down and dropped on each restart and on every removal of
     * text.
     */
    public AnalysisTask pendingAnalysis;
    public int tabWidth;
    public boolean useSpaces;

    /**
     * Uses the platform auto-complete text view style attribute for default styling.
     */
    public EditorBase(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    @Override
    public void onTextEdited(Editable editable) {
        if (!suppressSpanUpdates) {
            int selStart = getSelectionStart();
            int delta = lengthDelta;

            // Error offsets at or after the selection start move by the net change: with delta 3
            // and selection 10, range 12..20 becomes 15..23, while 5..9 stays.
            for (ErrorRange range : errorRanges) {
                int start = range.start;
                if (start >= selStart) {
                    range.start = start + delta;
                }
                int end = range.end;
                if (end >= selStart) {
                    range.end = end + delta;
                }
            }

            // Here a start equal to the selection start stays put while the end moves: range
            // 10..15 with delta 2 and selection 10 becomes 10..17.
            for (HighlightRange range : highlightRanges) {
                int start = range.start;
                if (start > selStart) {
                    range.start = start + delta;
                }
                int end = range.end;
                if (end >= selStart) {
                    range.end = end + delta;
                }
            }

            // The single-line marker from setErrorLine is removed on the first edit after it was
            // shown.
            if (errorSpanShown) {
                Editable text = getText();
                ErrorSpan[] spans = text.getSpans(0, text.length(), ErrorSpan.class);
                Editable mutableText = getText();

                for (ErrorSpan span : spans) {
                    mutableText.removeSpan(span);
                }
                errorSpanShown = false;
            }
        }

        // The reset runs even when updates are suppressed, so a delta from suppressed edits is
        // dropped rather than carried to the next edit.
        lengthDelta = 0;
        restartAnalysis();
    }

    @Override
    public void onTextRemoved(int start, int count, int delta, CharSequence text) {
        // Deleting 4 characters leaves lengthDelta at -4 until onTextEdited applies and resets it.
        lengthDelta -= count;

        // The pending task is shut down and forgotten; onTextEdited later starts a fresh one.
        if (pendingAnalysis != null) {
            pendingAnalysis.executor.shutdown();
        }
        pendingAnalysis = null;

        if (!suppressSpanUpdates) {
            super.onTextRemoved(start, count, delta, text);
        }

        // An ongoing fling stops and its velocity samples are cleared when text is removed.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        if (velocityTracker != null) {
            velocityTracker.clear();
        }
    }

    @Override
    public void onTextInserted(int start, int oldLength, int delta, CharSequence text) {
        lengthDelta += delta;
        if (!suppressSpanUpdates) {
            super.onTextInserted(start, oldLength, delta, text);
        }
    }

    public void applyColorScheme() {
        ColorScheme scheme = colorScheme;
        // A new highlighter is built on each call, so later spans use the current scheme's
        // highlight map.
        lineHighlighter = new LineHighlighter(scheme.highlightMap, 0x1E);
        setTextColor(scheme.textColor);

        int cursorColor = scheme.cursorColor;
        int sdkInt = Build.VERSION.SDK_INT;

        // From Android Q on, the public cursor drawable setter is used; older versions go through
        // TextView's internal fields.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            GradientDrawable cursorDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{cursorColor, cursorColor}
            );
            // The cursor is 2sp wide and as tall as the text size.
            cursorDrawable.setSize(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2.0f, getResources().getDisplayMetrics()),
                    (int) getTextSize()
            );
            setTextCursorDrawable(cursorDrawable);
        } else {
            try {
                String[] editorFieldNames = {"mEditor"};
                Field editorField = FieldFinder.findField(TextView.class, editorFieldNames);

                // Before Q the cursor belongs to TextView's internal editor object when the
                // mEditor field exists and holds a value; otherwise the view itself is the target.
                Object editor = editorField != null ? editorField.get(this) : null;
                if (editor == null) {
                    editor = this;
                }

                Class<?> editorClass = editor.getClass();
                // Cursor fields are looked up on the editor's class when mEditor exists, otherwise
                // on TextView.
                Class<?> fieldOwner = editorField != null ? editorClass : TextView.class;

                String[] resIdFieldNames = {"mCursorDrawableRes"};
                Field resIdField = FieldFinder.findField(TextView.class, resIdFieldNames);

                Object resValue = resIdField != null ? resIdField.get(this) : null;
                // Only an Integer resource id is used; without one, the cursor keeps its current
                // drawable.
                Integer resId = (resValue instanceof Integer) ? (Integer) resValue : null;

                if (resId != null) {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), resId);

                    if (drawable != null) {
                        // Tint-aware and vector drawables take a color list; others get
                        // DrawableCompat.setTint, and a WrappedDrawable is then replaced by its
                        // inner drawable before installing.
                        if (drawable instanceof TintAwareDrawable) {
                            ((TintAwareDrawable) drawable).setTintList(ColorStateList.valueOf(cursorColor));
                        } else if (drawable instanceof VectorDrawable) {
                            ((VectorDrawable) drawable).setTintList(ColorStateList.valueOf(cursorColor));
                        } else {
                            DrawableCompat.setTint(drawable, cursorColor);
                            if (drawable instanceof WrappedDrawable) {
                                drawable = ((WrappedDrawable) drawable).getWrappedDrawable();
                            }
                        }

                        Field drawableCursorField = null;
                        // On Android P and later a single-drawable field is tried first; otherwise
                        // a field holding two drawables gets the same drawable in both slots.
                        if (sdkInt >= Build.VERSION_CODES.P) {
                            drawableCursorField = FieldFinder.findField(fieldOwner, "mDrawableForCursor");
                        }

                        if (drawableCursorField != null) {
                            drawableCursorField.set(editor, drawable);
                        } else {
                            Field cursorField = FieldFinder.findField(fieldOwner, "mCursorDrawable", "mDrawableForCursor");

                            if (cursorField != null) {
                                cursorField.set(editor, new Drawable[]{drawable, drawable});
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                // Any reflection failure is printed and swallowed, so the background and highlight
                // colors below are still applied.
                t.printStackTrace();
            }
        }

        setBackgroundColor(colorScheme.backgroundColor);
        setHighlightColor(colorScheme.highlightColor);
    }

    public final Language getLanguage() {
        return null;
    }

    public void refresh() {
        restartAnalysis();
    }

    public final void restartAnalysis() {
        // Only the newest task is kept: the previous task's executor is shut down before the new
        // task is stored.
        if (pendingAnalysis != null) {
            pendingAnalysis.executor.shutdown();
        }
        pendingAnalysis = null;

        // Analysis runs on the task's executor; its result replaces the error ranges.
        final class AnalyzeText extends Lambda implements Function0 {
            AnalyzeText() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Returns an empty list for any language, so applying the results leaves errorRanges
                // holding that list's contents.
                EditorBase.this.getLanguage();
                return EmptyList.INSTANCE;
            }
        }

        final class ApplyResults extends Lambda implements Function1 {
            ApplyResults() {
                super(1);
            }

            @Override
            public final Object invoke(Object result) {
                List list = (List) result;
                EditorBase editor = EditorBase.this;
                // The analysis result replaces the error ranges instead of merging with them, and
                // the visible spans are then redrawn.
                editor.errorRanges.clear();
                editor.errorRanges.addAll(list);
                editor.updateVisibleSpans();
                return Unit.INSTANCE;
            }
        }

        AnalysisTask task = new AnalysisTask(new AnalyzeText(), new ApplyResults());
        pendingAnalysis = task;
        try {
            // If execute throws, the error is printed and pendingAnalysis still refers to the new
            // task.
            task.executor.execute(new TaskRunnable(1, task));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateVisibleSpans() {
        // The visible window is measured from the layout, so nothing happens before one exists.
        if (getLayout() == null) return;

        Layout layout = getLayout();

        // First visible line from the scroll offset, clamped to 0..lineCount-1; with zero line
        // height it stays 0, and visibleStart is that line's start offset.
        int topLine = 0;
        if (layout != null && getLineHeight() != 0) {
            topLine = getLayout().getLineForVertical(getScrollY());
            if (topLine < 0) {
                topLine = 0;
            } else if (topLine >= getLineCount()) {
                topLine = getLineCount() - 1;
            }
        }
        int visibleStart = layout.getLineStart(topLine);

        // Last visible line comes from the bottom edge, scrollY plus view height, with the same
        // clamping; visibleEnd is that line's end offset.
        int bottomLine = 0;
        if (getLayout() != null && getLineHeight() != 0) {
            bottomLine = getLayout().getLineForVertical(getScrollY() + getHeight());
            if (bottomLine < 0) {
                bottomLine = 0;
            } else if (bottomLine >= getLineCount()) {
                bottomLine = getLineCount() - 1;
            }
        }
        int visibleEnd = layout.getLineEnd(bottomLine);

        // Error placeholders are rebuilt with updates suppressed; highlight and tab spans below
        // are changed after the flag is cleared.
        suppressSpanUpdates = true;

        Editable editable = getText();
        int textLength = editable.length();
        PlaceholderSpan[] placeholders = editable.getSpans(0, textLength, PlaceholderSpan.class);

        for (PlaceholderSpan span : placeholders) {
            getText().removeSpan(span);
        }

        // Only ranges with 0 <= start <= end <= text length are drawn. With a window of 100..200,
        // range 80..150 gives a span 100..150, and range 80..100 gives an empty span at 100.
        for (ErrorRange range : errorRanges) {
            Editable textRef = getText();
            boolean validStartEnd = range.start >= 0 && range.end <= textRef.length();
            boolean rangeOrdered = range.start <= range.end;

            if (validStartEnd && rangeOrdered) {
                boolean visibleStartInside = visibleStart <= range.start && range.start <= visibleEnd;
                boolean overlapsVisible = visibleStartInside ||
                        (range.start <= visibleEnd && range.end >= visibleStart);
                if (overlapsVisible) {
                    // The span is clipped to the window, as for the highlight ranges below.
                    getText().setSpan(new PlaceholderSpan(), Math.max(range.start, visibleStart), Math.min(range.end, visibleEnd), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        suppressSpanUpdates = false;

        editable = getText();
        textLength = editable.length();
        HighlightSpan[] highlightSpans = editable.getSpans(0, textLength, HighlightSpan.class);

        for (HighlightSpan span : highlightSpans) {
            getText().removeSpan(span);
        }

        // Read into a local once, so every highlight span built below shares the same highlighter.
        LineHighlighter localHighlighter = lineHighlighter;
        if (localHighlighter != null) {
            for (HighlightRange range : highlightRanges) {
                Editable textRef = getText();
                boolean validStartEnd = range.start >= 0 && range.end <= textRef.length();
                boolean rangeOrdered = range.start <= range.end;

                if (validStartEnd && rangeOrdered) {
                    boolean visibleStartInside = visibleStart <= range.start && range.start <= visibleEnd;
                    boolean overlapsVisible = visibleStartInside ||
                            (range.start <= visibleEnd && range.end >= visibleStart);
                    if (overlapsVisible) {
                        Spannable text = getText();
                        Object spanInstance = new HighlightSpan(localHighlighter);
                        // Clipped like the error spans: with a window of 100..200, a highlight
                        // range of 180..260 becomes 180..200.
                        int start = range.start < visibleStart ? visibleStart : range.start;
                        int end = range.end > visibleEnd ? visibleEnd : range.end;

                        text.setSpan(spanInstance, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        // TabSpans are removed and rebuilt only while tabs are kept.
        if (!useSpaces) {
            Editable textRef = getText();
            int totalLength = textRef.length();

            TabSpan[] oldTabSpans = getText().getSpans(0, totalLength, TabSpan.class);
            for (TabSpan span : oldTabSpans) {
                getText().removeSpan(span);
            }

            // Only the visible slice is scanned, so match offsets are shifted by visibleStart: a
            // tab at slice index 3 with visibleStart 50 gets the span 53..54.
            CharSequence visibleText = getText().subSequence(visibleStart, visibleEnd);

            Pattern pattern = Pattern.compile("\t");
            Matcher matcher = pattern.matcher(visibleText);
            while (matcher.find()) {
                int startPos = matcher.start() + visibleStart;
                int endPos = matcher.end() + visibleStart;

                if (startPos >= 0) {
                    int maxLength = getText().length();
                    if (endPos <= maxLength) {
                        Spannable text = getText();
                        // Each span uses the tabWidth current at this call; setTabWidth on its own
                        // does not rebuild spans.
                        TabSpan newTabSpan = new TabSpan(tabWidth);
                        text.setSpan(newTabSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }

        postInvalidate();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateVisibleSpans();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Spans are rebuilt for the new height before the superclass handles the size change.
        updateVisibleSpans();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void setColorScheme(ColorScheme scheme) {
        colorScheme = scheme;
        applyColorScheme();
    }

    public final void setErrorLine(int line) {
        // Takes a 1-based line number; 0 or less is ignored.
        if (line <= 0) return;

        int lineIndex = line - 1;

        int startLine = getStructure().lineStart(lineIndex);
        int endLine = (lineIndex == getStructure().lineCount() - 1)
                ? getStructure().text.length()
                : getStructure().lineStart(lineIndex + 1) - 1;

        // The span is set only when both ends are at least 0, the start below the current text
        // length and the end within it.
        if (startLine >= getText().length() || endLine > getText().length() || startLine <= -1 || endLine <= -1) {
            return;
        }

        errorSpanShown = true;
        getText().setSpan(new ErrorSpan(0), startLine, endLine, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void setTextContent(CharSequence text) {
        // Old ranges are cleared before the new text is set, because their offsets refer to the
        // old text; analysis then runs on the new content.
        errorRanges.clear();
        highlightRanges.clear();
        super.setTextContent(text);
        restartAnalysis();
    }

    public EditorBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default scheme is stored but not applied here, so cursor colors and lineHighlighter
        // wait for setColorScheme.
        colorScheme = ColorSchemes.DEFAULT;

        errorRanges = new ArrayList();
        highlightRanges = new ArrayList();

        tabWidth = 4;
        useSpaces = true;

        // setFilters replaces any existing filters with this single tab filter.
        InputFilter[] filters = new InputFilter[]{new TabInputFilter(this)};
        setFilters(filters);
    }

    public final ColorScheme getColorScheme() {
        return colorScheme;
    }

    public final int getTabWidth() {
        return tabWidth;
    }

    public final boolean getUseSpacesInsteadOfTabs() {
        return useSpaces;
    }

    public final void setLanguage(Language language) {
        refresh();
    }

    public final void setTabWidth(int n) {
        // Stored only; it takes effect on the next updateVisibleSpans.
        tabWidth = n;
    }

    public final void setUseSpacesInsteadOfTabs(boolean useSpaces) {
        // Stored only; spans change on the next updateVisibleSpans.
        this.useSpaces = useSpaces;
    }
}
