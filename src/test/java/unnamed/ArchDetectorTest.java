/*
 * Tests static helpers on ArchDetector: share-link parsing, MP4 big-endian number readers, colour
 * arithmetic, native-architecture detection from an ELF header, cursor column lookup, a container
 * argument check, a provider loaded by system property, and a debug-logging switch. Each test
 * feeds hand-built input and checks exact outputs, error types and messages. Two tests change
 * process-wide state and restore it in finally blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Base64;

import com.google.android.exoplayer2.ParserException;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArchDetectorTest {
    /**
     * URL-safe Base64 with no padding and no line breaks, used for both link forms.
     */
    static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parseShareLinkReadsBothFormsAndRejectsUnknownTypes() throws Exception {
        ProxyBean bean = new ProxyBean(2);
        bean.setName("node");
        bean.setServerAddress("127.0.0.1");
        bean.setServerPort(1080);
        byte[] bytes = bean.toBytes();
        Deflater deflater = new Deflater();
        deflater.setInput(bytes);
        deflater.finish();
        byte[] buffer = new byte[256];
        // deflate is called once after finish, so the whole compressed bean must fit in the
        // 256-byte buffer; copyOf trims it to the count returned.
        byte[] deflated = Arrays.copyOf(buffer, deflater.deflate(buffer));

        for (String link : new String[] {
                "sn://ss?" + Base64.encodeToString(deflated, FLAGS), "sn://ss:" + Base64.encodeToString(bytes, FLAGS)}) {
            ProxyBean parsed = ArchDetector.parseShareLink(link);
            assertEquals(2, parsed.getType());
            assertEquals("node", parsed.getName());
            assertEquals("127.0.0.1", parsed.getServerAddress());
            assertEquals(1080, parsed.getServerPort());
        }
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> ArchDetector.parseShareLink("sn://nope?" + Base64.encodeToString(deflated, FLAGS)));
        assertEquals("Type nope not found", e.getMessage());
    }

    @Test
    public void readsMp4Numbers() {
        // Read in order: 0x00018000 as 16.16 is 1 + 0x8000/65536 = 1.5; 0x40000000 as 2.30 is 1.0;
        // four 0xFF bytes as unsigned 32-bit give 4294967295, not -1; 0x00000001_00000002 is 2^32
        // + 2.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {0, 1, (byte) 0x80, 0, 0x40, 0, 0, 0, -1, -1, -1, -1,
                0, 0, 0, 1, 0, 0, 0, 2, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0});
        assertEquals(1.5, ArchDetector.readFixed16Dot16(buffer), 0);
        assertEquals(1.0, ArchDetector.readFixed2Dot30(buffer), 0);
        assertEquals(0xFFFFFFFFL, ArchDetector.readUInt32(buffer));
        assertEquals((1L << 32) + 2, ArchDetector.readUInt64(buffer));
        // The last eight bytes have the top bit set, which is above Long.MAX_VALUE, so the
        // unsigned 64-bit read throws.
        assertThrows(RuntimeException.class, () -> ArchDetector.readUInt64(buffer));
    }

    @Test
    public void colourHelpers() {
        // Alpha 0x80 scaled by 128 becomes 0x40 with the colour channels unchanged; blending white
        // and black at 0.5 gives 127 (0x7F) per channel at full alpha.
        assertEquals(0x40FF0000, ArchDetector.scaleColorAlpha(0x80FF0000, 128));
        assertEquals(0xFF7F7F7F, ArchDetector.blendColor(0.5f, Color.WHITE, Color.BLACK));
        assertTrue(ArchDetector.isColorLight(Color.WHITE));
        assertFalse(ArchDetector.isColorLight(Color.BLACK));
        assertFalse(ArchDetector.isColorLight(Color.TRANSPARENT));
    }

    @Test
    public void detectNativeArchReadsTheElfMachineOfTheFirstLibrary() throws Exception {
        List<String> events = new ArrayList<>();
        EventReporter reporter = new EventReporter() {
            @Override
            public void reportEvent(int event, String detail) {
                events.add(event + ":" + detail);
            }

            @Override
            public void reportError(int event, long duration, Throwable error) {
                events.add(event + ":" + error);
            }
        };
        File lib = new File(context.getApplicationInfo().dataDir, "lib");
        lib.mkdirs();
        // A 20-byte header with byte 5 set to 1, the ELF little-endian mark; machine 183 at byte
        // 18 is reported as ARM64 and detection returns 6.
        byte[] elf = new byte[20];
        elf[5] = 1;
        elf[18] = (byte) 183;
        Files.write(new File(lib, "libcore.so").toPath(), elf);
        assertEquals(6, ArchDetector.detectNativeArch(context, reporter));
        assertEquals(Arrays.asList("5018:ARM64"), events);

        events.clear();
        // Machine 8 is unsupported: detection returns 1, reports the header bytes under 4007 and
        // then UNSUPPORTED under 5018.
        elf[18] = 8;
        Files.write(new File(lib, "libcore.so").toPath(), elf);
        assertEquals(1, ArchDetector.detectNativeArch(context, reporter));
        assertTrue(events.get(0).startsWith("4007:") && events.get(0).contains("ELF:" + Arrays.toString(elf)));
        assertEquals("5018:UNSUPPORTED", events.get(1));
    }

    @Test
    public void columnIndexFindsEscapedNamesAndListsColumnsWhenMissing() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"`id`", "name"});
        // A column name stored in backquotes still matches its bare form.
        assertEquals(0, ArchDetector.getColumnIndexOrThrow(cursor, "id"));
        assertEquals(1, ArchDetector.getColumnIndexOrThrow(cursor, "name"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ArchDetector.getColumnIndexOrThrow(cursor, "port"));
        // The message for a missing name lists the columns as stored, backquotes included, in
        // cursor order.
        assertEquals("column 'port' does not exist. Available columns: `id`, name", e.getMessage());
    }

    @Test
    public void checkArgumentThrowsForMalformedContainers() throws Exception {
        ArchDetector.checkArgument("ok", true);
        ParserException e = assertThrows(ParserException.class, () -> ArchDetector.checkArgument("bad box", false));
        assertTrue(e.contentIsMalformed);
    }

    @Test
    public void newProviderInstanceLoadsTheNamedClass() {
        // The property keyed by the interface's name holds the class to load; an unknown class
        // gives IllegalArgumentException, and the property is cleared in finally.
        System.setProperty(List.class.getName(), ArrayList.class.getName());
        try {
            assertTrue(ArchDetector.newProviderInstance(List.class) instanceof ArrayList);
            System.setProperty(List.class.getName(), "unnamed.Missing");
            assertThrows(IllegalArgumentException.class, () -> ArchDetector.newProviderInstance(List.class));
        } finally {
            System.clearProperty(List.class.getName());
        }
    }

    @Test
    public void updateDebugEnablementNeedsTheFlagAndDeveloperSettings() {
        // Logging turns on only when both the updater flag and the developer setting are on; the
        // flag and the static switch are reset in finally.
        ContentResolver resolver = context.getContentResolver();
        Settings.Global.putInt(resolver, "development_settings_enabled", 1);
        ArchDetector.updateDebugEnablement(context);
        assertFalse(AdDebugLogging.enabled);

        FlagRegistry.INSTANCE.values.put(AdDebugFlags.UPDATER_ENABLED, true);
        try {
            Settings.Global.putInt(resolver, "development_settings_enabled", 0);
            ArchDetector.updateDebugEnablement(context);
            assertFalse(AdDebugLogging.enabled);
            Settings.Global.putInt(resolver, "development_settings_enabled", 1);
            ArchDetector.updateDebugEnablement(context);
            assertTrue(AdDebugLogging.enabled);
        } finally {
            FlagRegistry.INSTANCE.values.put(AdDebugFlags.UPDATER_ENABLED, false);
            AdDebugLogging.enabled = false;
        }
    }
}
