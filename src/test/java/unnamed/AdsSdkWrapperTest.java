/*
 * Tests AdsSdkWrapper, which holds one process-wide instance tied to the application context and
 * can ask a lite SDK binder for a version and an adapter creator. Flags decide whether the
 * binder's answers replace the local ones. The wrapper falls back to the local values when the
 * binder is missing, fails or answers null. Fake binders are built in code, and the stored adapter
 * creator is read straight from its AtomicReference.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsSdkWrapperTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AdapterCreator local = new AdapterCreator() {};
    final AdapterCreator remote = new AdapterCreator() {};

    /**
     * With fail set, both getters throw RemoteException; otherwise they return the given values,
     * which may be null.
     */
    static ILiteSdkInfo liteSdk(LiteSdkVersion version, AdapterCreator creator, boolean fail) {
        return new ILiteSdkInfo() {
            @Override public LiteSdkVersion getLiteSdkVersion() throws RemoteException {
                if (fail) throw new RemoteException();
                return version;
            }
            @Override public AdapterCreator getAdapterCreator() throws RemoteException {
                if (fail) throw new RemoteException();
                return creator;
            }
            @Override public IBinder asBinder() { return null; }
        };
    }

    static Object stored(AdsSdkWrapper wrapper) {
        return ((AtomicReference) wrapper.adapterCreatorRef).get();
    }

    @After
    public void reset() {
        // The instance is static, so it is cleared and the three flags are restored to their
        // defaults to keep the tests apart.
        AdsSdkWrapper.instance = null;
        for (ConfigFlag flag : new ConfigFlag[] {LiteSdkFlags.liteSdkVersion, LiteSdkFlags.useLiteSdkVersion, LiteSdkFlags.useLiteAdapterCreator}) {
            FlagRegistry.INSTANCE.values.put(flag, flag.defaultValue);
        }
    }

    @Test
    public void keepsOneInstanceOnTheAppContextAndLogsAMissingLiteSdk() {
        // A ContextWrapper goes in, but the stored context is the application itself, and a later
        // call with the application returns the same instance without logging.
        AdsSdkWrapper plain = AdsSdkWrapper.getInstance(new ContextWrapper(app));
        assertSame(app, plain.context);
        assertSame(plain, AdsSdkWrapper.getInstance(app));
        assertTrue(ShadowLog.getLogsForTag(AdLog.TAG).isEmpty());

        AdsSdkWrapper.instance = null;
        // Setting the version flag makes getInstance try to load the lite SDK; that class is not
        // found here, so the binder stays null and the ClassNotFoundException is logged.
        FlagRegistry.INSTANCE.values.put(LiteSdkFlags.liteSdkVersion, 231710100L);
        assertNull(AdsSdkWrapper.getInstance(app).sdkBinder);
        assertTrue(ShadowLog.getLogsForTag(AdLog.TAG).get(0).throwable instanceof ClassNotFoundException);
    }

    @Test
    public void usesTheLocalValuesWhileTheFlagsAreOff() {
        AdsSdkWrapper wrapper = new AdsSdkWrapper(app, liteSdk(new LiteSdkVersion(99), remote, false));
        SdkVersionInfo info = wrapper.getVersionInfo(5);
        assertEquals(5, info.versionCode);
        assertTrue(info.clientSdk);
        // The first creator set is kept: setting remote afterwards leaves local in the reference.
        wrapper.setAdapterCreator(local);
        wrapper.setAdapterCreator(remote);
        assertSame(local, stored(wrapper));
    }

    @Test
    public void prefersTheLiteSdkWhileTheFlagsAreOn() {
        FlagRegistry.INSTANCE.values.put(LiteSdkFlags.useLiteSdkVersion, true);
        FlagRegistry.INSTANCE.values.put(LiteSdkFlags.useLiteAdapterCreator, true);
        AdsSdkWrapper wrapper = new AdsSdkWrapper(app, liteSdk(new LiteSdkVersion(99), remote, false));
        // The binder's version 99 replaces the given 5, and its remote creator is stored instead
        // of the local one passed in.
        assertEquals(99, wrapper.getVersionInfo(5).versionCode);
        wrapper.setAdapterCreator(local);
        assertSame(remote, stored(wrapper));

        // Without a binder, with a failing one or with no answer, the given values stay.
        for (ILiteSdkInfo sdk : new ILiteSdkInfo[] {null, liteSdk(null, null, true), liteSdk(null, null, false)}) {
            wrapper = new AdsSdkWrapper(app, sdk);
            assertEquals(5, wrapper.getVersionInfo(5).versionCode);
            wrapper.setAdapterCreator(local);
            assertSame(local, stored(wrapper));
        }
    }

    @Test
    public void mapsOneToFiveOntoCodes() {
        // Expects the codes for inputs 0 through 5, in order.
        assertEquals("u h bb cc cb ac", String.join(" ", AdsSdkWrapper.toCode(0), AdsSdkWrapper.toCode(1), AdsSdkWrapper.toCode(2),
                AdsSdkWrapper.toCode(3), AdsSdkWrapper.toCode(4), AdsSdkWrapper.toCode(5)));
    }
}
