/*
 * Covers several small helpers, one per test. They are a provider that passes its context and URI
 * to a handler, a task that either turns a target off or loads a list and delivers it through a
 * handler, and a notification bubble remover. The rest are a list reset, a collector that merges
 * result bundles and tells its listeners, and a function that binds a view at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallInternalsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contextUriProviderHandsItsUriToTheHandler() {
        Uri uri = Uri.parse("https://127.0.0.1/ad");
        // The handler returns its arguments as a list, so the check sees exactly what provide()
        // passed.
        UriHandler handler = (givenContext, givenUri) -> List.of(givenContext, givenUri);
        assertEquals(List.of(context, uri), new ContextUriProvider(handler, context, uri).provide());
    }

    @Test
    public void deferredTaskDisablesOrLoadsAndDelivers() {
        boolean[] enabled = {true};
        // Case 0 calls the target with false.
        new DeferredTask(0, (ToggleTarget) value -> enabled[0] = value).run();
        assertFalse(enabled[0]);

        List<String> list = List.of("a", "b");
        AsyncListLoader loader = new AsyncListLoader(() -> list, new Handler(Looper.getMainLooper()));
        // Case 1 loads the list, but it arrives through the main-looper handler, so items stays
        // null until the looper is idled.
        new DeferredTask(1, loader).run();
        assertNull(loader.items);
        shadowOf(Looper.getMainLooper()).idle();
        // The same list instance is delivered, not a copy.
        assertSame(list, loader.items);
    }

    @Test
    public void notificationBubbleHelperClearsTheBubble() {
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(context, "channel")
                .setBubbleMetadata(new Notification.BubbleMetadata.Builder(intent, Icon.createWithContentUri("content://127.0.0.1/icon")).build());
        assertNotNull(builder.build().getBubbleMetadata());
        // clearBubbleMetadata changes the builder itself, so the next build() has no bubble.
        NotificationBubbleHelper.clearBubbleMetadata(builder);
        assertNull(builder.build().getBubbleMetadata());
    }

    @Test
    public void resettableListClearsBothTogether() {
        ResettableList list = new ResettableList();
        list.count = 2;
        list.items.add("x");
        // reset() zeroes the count and empties the items in one call.
        list.reset();
        assertEquals(0, list.count);
        assertTrue(list.items.isEmpty());
    }

    @Test
    public void signalBundleCollectorMergesAndTellsItsListeners() {
        int[] heard = new int[1];
        SignalBundleCollector collector = new SignalBundleCollector(Set.of((Runnable) () -> heard[0]++));
        Bundle first = new Bundle();
        first.putString("a", "1");
        Bundle second = new Bundle();
        second.putString("b", "2");
        // The second argument is not checked; each bundle's keys are merged into the one collector
        // bundle.
        collector.onBundleResult(first, "one");
        collector.onBundleResult(second, "two");
        assertEquals("1", collector.bundle.getString("a"));
        assertEquals("2", collector.bundle.getString("b"));
        // One listener and two results give two calls.
        assertEquals(2, heard[0]);
    }

    @Test
    public void viewLoadFunctionBindsAtOnce() throws Exception {
        View view = new View(context);
        Object component = new Object();
        // apply() ignores its argument and returns a future that is already done, and the
        // component is also set as the view's tag.
        ListenableFuture bound = new ViewLoadFunction(new ViewAdSource(component), view, new AdConfiguration()).apply("ignored");
        assertTrue(bound.isDone());
        assertSame(component, bound.get());
        assertSame(component, view.getTag());
    }
}
