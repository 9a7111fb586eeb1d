/*
 * Tests two platform helpers. One writes mandatory system-gesture insets into a
 * WindowInsets.Builder; the other binds a service and runs its connection callbacks on an executor
 * the caller supplies. Robolectric's shadow application maps a component name to a binder, so the
 * bind succeeds without a real service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.os.Binder;
import android.os.IBinder;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    @Test
    public void setsGestureInsetsAndBindsThroughTheGivenExecutor() {
        // A fresh builder counts its insets as consumed until one is set through setInsets.
        WindowInsets.Builder builder = new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.NONE);
        Insets insets = Insets.of(1, 2, 3, 4);
        // The insets read back from the built WindowInsets must equal the ones set, here 1, 2, 3
        // and 4 for left, top, right and bottom.
        ApiHelper.setMandatoryGestureInsets(builder, insets);
        assertEquals(insets, builder.build().getMandatorySystemGestureInsets());

        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, "unnamed.Remote");
        IBinder binder = new Binder();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(name, binder);
        List<Runnable> posted = new ArrayList<>();
        List<IBinder> bound = new ArrayList<>();
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                bound.add(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        // The executor is posted::add, so the connection callback is queued as one Runnable
        // instead of running at once; bound stays empty until the test runs it, and then it
        // receives the mapped binder.
        assertTrue(ApiHelper.bindServiceCompat(Context.BIND_AUTO_CREATE, app, new Intent().setComponent(name), conn, posted::add));
        assertEquals(1, posted.size());
        posted.get(0).run();
        assertSame(binder, bound.get(0));
    }
}
