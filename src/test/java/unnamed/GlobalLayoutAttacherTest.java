/*
 * Drives GlobalLayoutAttacher in a Robolectric activity and counts listener calls. It shows that
 * attach registers one listener on both the window's decor observer and the view's own observer,
 * and that a null activity limits it to the view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalLayoutAttacherTest {
    int calls;
    /**
     * Shared counter: each dispatch to an observer that holds this listener adds one.
     */
    final ViewTreeObserver.OnGlobalLayoutListener listener = () -> calls++;

    @Test
    public void addsTheListenerToDecorAndViewOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewTreeObserver decor = activity.getWindow().getDecorView().getViewTreeObserver();
        View view = new View(activity);
        GlobalLayoutAttacher attacher = new GlobalLayoutAttacher(activity, view, listener);
        attacher.attach();
        // A second attach must not register again; otherwise the two dispatches below would count
        // 4, not 2.
        attacher.attach();
        decor.dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(2, calls);

        // Without an activity only the view's observer gets the listener.
        calls = 0;
        View other = new View(activity);
        // Adding 10 per call keeps this listener's calls apart from the first listener's, which is
        // still attached elsewhere.
        new GlobalLayoutAttacher(null, other, () -> calls += 10).attach();
        other.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(10, calls);
    }
}
