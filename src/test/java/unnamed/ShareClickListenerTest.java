/*
 * Clicks the share listener and checks the activity it starts. That activity is a chooser titled
 * "Share via", wrapping an ACTION_SEND intent that carries the given text as text/plain.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareClickListenerTest {
    @Test
    public void opensAChooserToSendTheTextAsPlainText() {
        Application app = RuntimeEnvironment.getApplication();
        // A null dialog and index 0 are enough here; the intent comes from the host's context and
        // the text given to the constructor.
        new ShareClickListener(new ShareDialogHost(app), "debug info").onClick(null, 0);
        // Robolectric records started activities instead of launching them, so the chooser can be
        // read back.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("debug info", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
