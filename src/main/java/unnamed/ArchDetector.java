/*
 * Groups unrelated static helpers with the small implementations of the interfaces this class
 * declares. The largest helper works out the device's native CPU architecture. It reads the ELF
 * header of a bundled .so file first, falls back to the reported ABIs, and reports the result as
 * events. Other helpers read fixed-point and unsigned numbers from a ByteBuffer, adjust and test
 * colors, find and create service providers, resolve cursor columns, summarise a Tink primitive
 * set and decode share links into proxy beans. No mutable state is shared apart from a per-thread
 * scratch array used by the color test.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.exoplayer2.ParserException;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.ShapePath;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.crypto.tink.KeyStatus;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.monitoring.MonitoringKeysetInfo;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ArchDetector implements ValueSupplier, ErrorLogger, ListFactory, EngineWrapper<Object>, JsonTransform,
        CacheNotifyCallback, ListenerAction, BiConsumerAction, ResultTransform {
    public static final int[] ATTRIBUTES = {2130969791, 2130969796, 2130969801};
    public static final ArchDetector INSTANCE = new ArchDetector();
    public static final DispatchCallback DISPATCH_CALLBACK = new DispatchCallback(0);
    public static final DispatchHandler DISPATCH_HANDLER = new DispatchHandler(1);
    public static final ArchDetector SHARED_INSTANCE = new ArchDetector();
    public static final ArchDetector DEFAULT_INSTANCE = new ArchDetector();
    public static final DispatchListener DISPATCH_LISTENER = new DispatchListener(2);
    public static final ArchDetector STATIC_INSTANCE = new ArchDetector();
    public static final ArchDetector GLOBAL_INSTANCE = new ArchDetector();
    public static final ArchDetector SINGLETON;
    /**
     * Per-thread scratch array for isColorLight. It is created on a thread's first call, so
     * concurrent callers never write into the same array.
     */
    private static final ThreadLocal<double[]> TEMP_XYZ = new ThreadLocal<>();

    static {
        new DispatchAction(0);
        SINGLETON = new ArchDetector();
    }

    public ArchDetector() {}

    public ArchDetector(int kind) {}

    /**
     * Starts a debug-logging refresh only when three things hold: the updater flag is on, the
     * global development_settings_enabled value is non-zero, and logging is not already enabled.
     */
    public static void updateDebugEnablement(Context context) {
        if (((Boolean) AdDebugFlags.UPDATER_ENABLED.get()).booleanValue()) {
            int setting;
            try {
                // The setting defaults to 0 when absent. Any exception while reading it is logged
                // and ends the method without an update.
                setting = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception localException) {
                AdLog.error("Fail to determine debug setting.", localException);
                return;
            }
            if (setting != 0) {
                boolean enabled;
                // The enabled flag is read under the shared lock, so the check sees what other
                // threads last wrote under it.
                synchronized (AdDebugLogging.LOCK) {
                    enabled = AdDebugLogging.enabled;
                }
                if (!enabled) {
                    ListenableFuture future = new DebugLogUpdater(context).update();
                    AdLog.info("Updating ad debug logging enablement.");
                    AsyncUtils.logOnFailure(future, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * Returns 5 (X86), 3 (ARM7), 6 (ARM64), 7 (X86_64) or 1 (UNSUPPORTED), and reports the name as
     * event 5018. A readable .so in the app's lib directory decides first. The value 1000 only
     * marks that no library was found and switches to the ABI fallback, whose every branch assigns
     * another code, so 1000 is never returned.
     */
    public static final int detectNativeArch(Context context, EventReporter reporter) {
        boolean found = false;
        int arch;
        File file = new File(new File(context.getApplicationInfo().dataDir), "lib");
        if (file.exists()) {
            // Only names ending in .so, in any letter case, qualify. File.listFiles has no defined
            // order, so the library examined is whichever is listed first.
            File[] files = file.listFiles(new PatternFileFilter(Pattern.compile(".*\\.so$", Pattern.CASE_INSENSITIVE)));
            if (files != null && (files.length != 0)) {
                File file2 = files[0];
                try {
                    FileInputStream fis = new FileInputStream(file2);
                    try {
                        // Twenty bytes cover the ELF identification bytes and the 16-bit machine
                        // field at offsets 18 and 19. A short read gives 1 without diagnostics.
                        byte[] elfBytes = new byte[20];
                        if (fis.read(elfBytes) == 20) {
                            byte[] machineBytes = new byte[]{0, 0};
                            // Byte 5 is the ELF data-encoding byte, and 2 means big-endian, which
                            // is reported as unsupported. Any other value is decoded as
                            // little-endian by swapping the two machine bytes for ByteBuffer's
                            // big-endian getShort. For example, 18=0xB7 and 19=0x00 give 183,
                            // which maps to 6.
                            if (elfBytes[5] != 2) {
                                machineBytes[0] = elfBytes[19];
                                machineBytes[1] = elfBytes[18];
                                short sh = ByteBuffer.wrap(machineBytes).getShort();
                                // Machine values 3, 40, 62 and 183 map to 5, 3, 7 and 6. Any other
                                // value logs the header bytes and gives 1.
                                if (sh == 3)
                                    arch = 5;
                                else if (sh == 40)
                                    arch = 3;
                                else if (sh == 62)
                                    arch = 7;
                                else if (sh == 183)
                                    arch = 6;
                                else {
                                    logArchDiagnostics(elfBytes, null, reporter);
                                    arch = 1;
                                }
                            } else {
                                logArchDiagnostics(elfBytes, null, reporter);
                                arch = 1;
                            }
                        } else {
                            arch = 1;
                        }
                    } catch (Throwable e) {
                        try {
                            fis.close();
                        } catch (Throwable closeError) {
                            try {
                                Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
                                        .invoke(e, closeError);
                            } catch (Exception ignored) {
                            }
                        }
                        throw e;
                    }
                    fis.close();
                } catch (IOException e) {
                    logArchDiagnostics(null, e.toString(), reporter);
                    arch = 1;
                }
            } else {
                reporter.reportEvent(5017, "No .so");
                arch = 1000;
            }
        } else {
            reporter.reportEvent(5017, "No lib/");
            arch = 1000;
        }
        if (arch == 1000) {
            // A system property value is kept only if it is exactly one of these two strings.
            // Anything else, including an empty value, is replaced by the first entry of
            // Build.SUPPORTED_ABIS.
            HashSet hashSet = new HashSet(Arrays.asList("i686", "armv71"));
            String abi = System.getProperty(StringUtils.lookup(21));
            if (TextUtils.isEmpty(abi) || !hashSet.contains(abi)) {
                try {
                    Field field = Build.class.getField("SUPPORTED_ABIS");
                    String[] abis = (String[]) field.get(null);
                    if (abis != null && abis.length > 0) {
                        abi = abis[0];
                        found = true;
                    }
                } catch (NoSuchFieldException e) {
                    reporter.reportError(2024, 0L, e);
                } catch (IllegalAccessException e) {
                    reporter.reportError(2024, 0L, e);
                } finally {
                    // Runs whether the reflective read succeeded, threw or found no entries. When
                    // nothing came from SUPPORTED_ABIS, it uses CPU_ABI, or CPU_ABI2 if CPU_ABI is
                    // null.
                    if (!found) {
                        if (Build.CPU_ABI != null) {
                            abi = Build.CPU_ABI;
                        } else {
                            abi = Build.CPU_ABI2;
                        }
                    }
                }
            }
            // Matching ignores case, so ARM64-V8A gives 6. Empty or unlisted values are logged and
            // give 1.
            if (TextUtils.isEmpty(abi)) {
                logArchDiagnostics(null, "Empty dev arch", reporter);
                arch = 1;
            } else if (abi.equalsIgnoreCase("i686") || abi.equalsIgnoreCase("x86")) {
                arch = 5;
            } else if (abi.equalsIgnoreCase("x86_64")) {
                arch = 7;
            } else if (abi.equalsIgnoreCase("arm64-v8a")) {
                arch = 6;
            } else if (abi.equalsIgnoreCase("armeabi-v7a") || abi.equalsIgnoreCase("armv71")) {
                arch = 3;
            } else {
                logArchDiagnostics(null, abi, reporter);
                arch = 1;
            }
        }
        String str;
        if (arch == 1) str = "UNSUPPORTED";
        else if (arch == 3) str = "ARM7";
        else if (arch == 5) str = "X86";
        else if (arch == 6) str = "ARM64";
        else if (arch == 7) str = "X86_64";
        else str = "null";
        reporter.reportEvent(5018, str);
        return arch;
    }

    /**
     * Builds one semicolon-separated report and sends it as event 4007. It holds the property
     * named by StringUtils.lookup(21), the supported ABIs when readable, both CPU ABI fields, and
     * then the header bytes and debug text. Each of those last two sections is omitted when its
     * input is null.
     */
    public static final void logArchDiagnostics(byte[] elfBytes, String debugInfo, EventReporter reporter) {
        StringBuilder sb = new StringBuilder();
        sb.append("os.arch:");
        sb.append(System.getProperty(StringUtils.lookup(21)));
        sb.append(";");
        // Reflection failures are swallowed so the rest of the report is still sent.
        try {
            Field field = Build.class.getField("SUPPORTED_ABIS");
            String[] strArr = (String[]) field.get(null);
            if (strArr != null) {
                sb.append("supported_abis:");
                sb.append(Arrays.toString(strArr));
                sb.append(";");
            }
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        sb.append("CPU_ABI:");
        sb.append(Build.CPU_ABI);
        sb.append(";CPU_ABI2:");
        sb.append(Build.CPU_ABI2);
        sb.append(";");
        if (elfBytes != null) {
            sb.append("ELF:");
            sb.append(Arrays.toString(elfBytes));
            sb.append(";");
        }
        if (debugInfo != null) {
            sb.append("dbg:");
            sb.append(debugInfo);
            sb.append(";");
        }
        reporter.reportEvent(4007, sb.toString());
    }

    /**
     * Does nothing for a null tag. Otherwise it records the tag, milliseconds since boot and the
     * labels.
     */
    public static void logTiming(TimingRecorder msidContext, TimingTag tag, String... label) {
        if (tag == null) {
            return;
        }
        // Dereferences the shared clock, so a null clock throws NullPointerException before
        // anything is recorded. The timestamp itself comes from SystemClock.
        AdsServices.INSTANCE.clock.getClass();
        msidContext.record(tag, SystemClock.elapsedRealtime(), label);
    }

    /**
     * Consumes four bytes and assembles them big-endian as a signed int, whatever the buffer's
     * order, then divides by 65536. For example, 00 01 80 00 is 98304, giving 1.5, and a leading
     * 0xFF gives a negative value. With fewer than four bytes left, get throws
     * BufferUnderflowException.
     */
    public static double readFixed16Dot16(ByteBuffer byteBuffer) {
        byte[] bArr = new byte[4];
        byteBuffer.get(bArr);
        int fixed16Dot16BitPos = (bArr[0] << 24) & ~0xFFFFFF
                | (bArr[1] << 16) & 0xFF0000
                | (bArr[2] << 8) & 0xFF00
                | (bArr[3]) & 0xFF;

        return (double) fixed16Dot16BitPos / (double) (1 << 16);
    }

    /**
     * Same assembly as readFixed16Dot16 but divided by 2^30, leaving two integer bits. For
     * example, 0x40000000 gives 1.0 and 0xC0000000 gives -1.0.
     */
    public static double readFixed2Dot30(ByteBuffer byteBuffer) {
        byte[] bArr = new byte[4];
        byteBuffer.get(bArr);
        int fixed2Dot30Bitpos = (bArr[0] << 24) & ~0xffffff
                | (bArr[1] << 16) & 0xff0000
                | (bArr[2] << 8) & 0xff00
                | (bArr[3]) & 0xff;

        return (double) fixed2Dot30Bitpos / (double) (1 << 30);
    }

    /**
     * Reads in the buffer's current byte order and maps the value into 0 to 4294967295. For
     * example, a stored 0xFFFFFFFF reads as -1 and becomes 4294967295.
     */
    public static long readUInt32(ByteBuffer byteBuffer) {
        long j = byteBuffer.getInt();
        // long() assumes signed types so we have to fix it ourself
        return (j < 0) ? j + (1L << 32) : j;
    }

    /**
     * Joins two unsigned 32-bit reads, high word first, so high 1 and low 2 give 4294967298. A
     * high word of 2^31 or more shifts into the sign bit and throws, after only four bytes have
     * been consumed.
     */
    public static long readUInt64(ByteBuffer byteBuffer) {
        long uInt32 = readUInt32(byteBuffer) << 32;

        if (uInt32 < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }

        return uInt32 + readUInt32(byteBuffer);
    }

    /**
     * Scales the existing alpha by alpha/255 with integer division and keeps RGB. For example, 128
     * with alpha 128 gives 16384/255 = 64.
     */
    public static int scaleColorAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, ((Color.alpha(color) * alpha) / 255));
    }

    /**
     * Calls the no-argument constructor of the class found by findProviderClass. Every exception,
     * including a lookup IllegalArgumentException, is rethrown as an IllegalArgumentException
     * naming the type and keeping the cause.
     */
    public static Object newProviderInstance(Class type) {
        try {
            Class provider      = findProviderClass(type);
            Object providerObj  = provider.newInstance();
            return type.cast(providerObj);
        } catch (Exception e) {
            throw (IllegalArgumentException) new IllegalArgumentException(
                    "Provider " + type.getName() + " could not be instantiated: " + e).initCause(e);
        }
    }

    /**
     * Looks for a class name in three places, in order. First the system property named after the
     * type's full name. Then the first line of META-INF/services/<type name>, read from the
     * context loader, or the system loader when there is none. Failing both, it returns the type
     * itself. Security and read errors are ignored; only a name that cannot be loaded throws.
     */
    public static Class findProviderClass(Class type) {
        ClassLoader     loader      = Thread.currentThread().getContextClassLoader();
        String          typeName    = type.getName();
        String          foundClass  = null;

        try {
            foundClass = System.getProperty(typeName);
        }
        catch (SecurityException ignored) {
            // ignore
        }

        if (foundClass == null) {
            String resourceName = "META-INF/services/" + typeName;

            try {
                InputStream in = (loader == null)
                        ? ClassLoader.getSystemResourceAsStream(resourceName) : loader.getResourceAsStream(resourceName);

                if (in != null) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));

                    String line = r.readLine();

                    r.close();

                    if (line != null) {
                        line = line.trim();
                        if (line.length() != 0) {
                            // The line is trimmed and cut at the first whitespace or '#', so
                            // 'pkg.Impl # note' yields pkg.Impl.
                            String[] split = line.split("\\s|#");
                            line = split[0];
                            foundClass = line;
                        }
                    }
                }
            }
            catch (Exception ignored) {
                // ignored
            }
        }
        Class clazz = null;
        if (foundClass != null) {
            try {
                if (loader == null) {
                    clazz = Class.forName(foundClass);
                }
                else {
                    clazz = loader.loadClass(foundClass);
                }
            }
            catch (ClassNotFoundException e) {
                throw (IllegalArgumentException) new IllegalArgumentException(
                        "Provider " + foundClass + " not found").initCause(e);
            }
        }

        return (clazz != null) ? clazz : type;
    }

    /**
     * Multiplies the overlay's own alpha by overlayAlpha and rounds before compositing over the
     * background. For example, an opaque overlay at 0.5 gets round(127.5) = 128.
     */
    public static int blendColor(float overlayAlpha, int backgroundColor, int overlayColor) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(((float) Color.alpha(overlayColor)) * overlayAlpha)), backgroundColor);
    }

    /**
     * Produces one record per entry across all groups: status, key id, shortened key type and
     * output prefix name. It copies the annotations and sets the primary key id only when a
     * primary exists. An unknown status, or a build failure, ends in IllegalStateException.
     */
    public static MonitoringKeysetInfo buildKeysetHandle(PrimitiveSet entrySet) {
        MonitoringKeysetInfo.Builder builder = MonitoringKeysetInfo.newBuilder();
        builder.setAnnotations(entrySet.getAnnotations());
        for (Object value : entrySet.getAll()) {
            for (PrimitiveSet.Entry entry : (List<PrimitiveSet.Entry>) value) {
                KeyStatus status;
                switch (entry.getStatus()) {
                    case ENABLED:
                        status = KeyStatus.ENABLED;
                        break;
                    case DISABLED:
                        status = KeyStatus.DISABLED;
                        break;
                    case DESTROYED:
                        status = KeyStatus.DESTROYED;
                        break;
                    default:
                        throw new IllegalStateException("Unknown key status");
                }
                String str = entry.getKeyType();
                // The 34 characters are exactly this prefix, so
                // type.googleapis.com/google.crypto.tink.AesGcmKey becomes tink.AesGcmKey. Other
                // type URLs stay whole.
                if (str.startsWith("type.googleapis.com/google.crypto.")) {
                    str = str.substring(34);
                }
                String prefix = entry.getOutputPrefixType().name();
                builder.addEntry(status, entry.getKeyId(), str, prefix);
            }
        }
        PrimitiveSet.Entry primary = entrySet.getPrimary();
        if (primary != null) {
            builder.setPrimaryKeyId(primary.getKeyId());
        }
        try {
            return builder.build();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null counts as 0 and murmurMix(0) is 0, so null matches any object whose hashCode is 0.
     */
    public static int hashCodeOf(Object obj) {
        return murmurMix((obj == null ? 0 : obj.hashCode()));
    }

    /**
     * Multiplies, rotates left 15, then multiplies again. The long products keep the same low 32
     * bits as wrapping int arithmetic, and the casts keep only those bits. The sign-extended c1
     * does not change them.
     */
    public static int murmurMix(int i) {
        // Murmur3 mixing constants
        long c1 = 0xcc9e2d51;
        long c2 = 0x1b873593;

        long k = i;
        k *= c1;
        k = Integer.rotateLeft((int) k, 15);
        k *= c2;

        return (int) k;
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static void checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(java.lang.String message, boolean condition) throws ParserException {
        if (!condition) {
            throw ParserException.createForMalformedContainer(message, null);
        }

    }

    /**
     * Keeps list order. A fluid spec becomes AdSize.FLUID and its width and height are ignored.
     * Non-AdSizeSpec elements throw ClassCastException.
     */
    public static AdSizeParcel createAdSizeArray(Context context, List list) {
        ArrayList arrayList = new ArrayList();
        for (AdSizeSpec spec : (List<AdSizeSpec>) list) {
            if (spec.fluid) {
                arrayList.add(AdSize.FLUID);
            } else {
                arrayList.add(new AdSize(spec.width, spec.height));
            }
        }
        AdSize[] sizes = (AdSize[]) arrayList.toArray(new AdSize[arrayList.size()]);
        return new AdSizeParcel(context, sizes);
    }

    /**
     * Tries the exact name, then the backtick-quoted name. Only on API level 25 or lower does it
     * scan for a qualified name, returning -1 when nothing matches.
     */
    public static final int getColumnIndexCompat(android.database.Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) return index;

        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) return index;

        if (android.os.Build.VERSION.SDK_INT <= 25) {
            android.database.Cursor c = cursor;
            String n = name;

            if (n.length() == 0) {
                index = -1;
            } else {
                String[] columnNames = c.getColumnNames();
                String suffix = "." + n;
                String escapedSuffix = "." + n + "`";
                index = -1;

                for (int i = 0, columnNamesLength = columnNames.length; i < columnNamesLength; i++) {
                    String columnName = columnNames[i];

                    // Needs at least one character before the dot. For name id, t.id or `t.id`
                    // matches but .id does not, and the first match in column order wins.
                    if (columnName.length() >= n.length() + 2
                            && (columnName.endsWith(suffix)
                            || (columnName.charAt(0) == '`' && columnName.endsWith(escapedSuffix)))) {
                        index = i;
                        break;
                    }
                }
            }
        }

        return index;
    }

    /**
     * When collecting the names fails they read 'unknown', so the missing-column error is still
     * the one thrown.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = getColumnIndexCompat(cursor, name);
        if (index >= 0) return index;

        String columnNames;
        try {
            String[] cNames = cursor.getColumnNames();
            columnNames = ArraysKt.joinToString(cNames, ", ", "", "", -1, "...", null);
        } catch (Exception ex) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", ex);
            columnNames = "unknown";
        }

        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + columnNames);
    }

    /**
     * Returns true when luminance Y exceeds 50. Alpha is ignored, except that the value 0 returns
     * false at once. White gives Y = 100 and true. Gray 128,128,128 linearises to about 0.216 per
     * channel, so Y is about 21.6 and the result is false.
     */
    public static boolean isColorLight(int i) {
        if (i == 0) {
            return false;
        }
        double[] outXyz = TEMP_XYZ.get();
        if (outXyz == null) {
            outXyz = new double[3];
            TEMP_XYZ.set(outXyz);
        }
        int red = Color.red(i);
        int green = Color.green(i);
        int blue = Color.blue(i);
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double d = red / 255.0d;
        // Uses the sRGB decoding curve: a linear segment below 0.04045, otherwise a 2.4 power.
        d = d < 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
        double d2 = green / 255.0d;
        d2 = d2 < 0.04045d ? d2 / 12.92d : Math.pow((d2 + 0.055d) / 1.055d, 2.4d);
        double d3 = blue / 255.0d;
        d3 = d3 < 0.04045d ? d3 / 12.92d : Math.pow((d3 + 0.055d) / 1.055d, 2.4d);
        // Applies the sRGB D65 RGB-to-XYZ matrix, scaled to 0–100.
        outXyz[0] = ((0.1805d * d3) + ((0.3576d * d2) + (0.4124d * d))) * 100.0d;
        outXyz[1] = ((0.0722d * d3) + ((0.7152d * d2) + (0.2126d * d))) * 100.0d;
        outXyz[2] = ((d3 * 0.9505d) + ((d2 * 0.1192d) + (d * 0.0193d))) * 100.0d;
        return (outXyz[1] / 100.0d > 0.5d);
    }

    /**
     * ThemeAttrs.resolveOrThrow fails when the attribute is missing. A resource reference is
     * loaded as a color; otherwise the inline data is the color.
     */
    public static int resolveViewColor(View view, int i) {
        Context context = view.getContext();
        TypedValue typedValue = ThemeAttrs.resolveOrThrow(i, view.getContext(), view.getClass().getCanonicalName());
        int i2 = typedValue.resourceId;
        return i2 != 0 ? ContextCompat.getColor(context, i2) : typedValue.data;
    }

    /**
     * Returns defaultColor when the attribute does not resolve.
     */
    public static int resolveThemeColor(Context context, int attrResId, int defaultColor) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrResId);
        return typedValue != null ? (typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data) : defaultColor;
    }

    /**
     * Uses the given provider when present, otherwise the default provider search.
     */
    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return (provider == null) ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
    }

    public void computeBounds(float f, float f2, ShapePath path) {
        throw null;
    }

    @Override
    public Object getUnknownValue() {
        return -1;
    }

    @Override
    public Object newList() {
        return new ArrayList();
    }

    @Override
    public void logError(Throwable error, String message, float sampling) {
    }

    @Override
    public void logWarning(String message, Throwable error) {
    }

    @Override
    public void handle(Object value, HandlerContext context) {
    }

    @Override
    public void deliverError(Object listener) {
        ((AdErrorListener) listener).onError(AdErrors.create(11, null, null));
    }

    /**
     * Logs the signals with two-space indentation and returns the same object. A JSONException
     * from toString(2) propagates.
     */
    @Override
    public Object onSignalsReady(Object signals) throws JSONException {
        JSONObject jSONObject = (JSONObject) signals;
        ClientLog.debug("GMS AdRequest Signals: ");
        ClientLog.debug(jSONObject.toString(2));
        return jSONObject;
    }

    @Override
    public void onCacheFailure(Throwable error) {
        ClientLog.debug("Notification of cache hit failed.");
    }

    @Override
    public void onCacheHit(Object value) {
        ClientLog.debug("Notification of cache hit successful.");
    }

    public static final ProxyBean parseShareLink(String link) throws DataFormatException {
        if (StringsKt.contains(link, "?", false)) {
            String afterScheme = StringsKt.substringAfter(link, "sn://", link);
            String type = StringsKt.substringBefore(afterScheme, "?", afterScheme);

            Number num = ProfileTypes.BY_NAME.get(type);
            if (num == null) {
                throw new IllegalStateException(("Type " + type + " not found").toString());
            }

            int intValue = num.intValue();

            io.nekohasekai.sagernet.database.ProxyEntity entity = new io.nekohasekai.sagernet.database.ProxyEntity(
                    0L, intValue, 0L, 67108859);

            String shareLink = StringsKt.substringAfter(link, "?", link);

            int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
            byte[] byteArray = Base64.decode(shareLink, flags);
            Inflater inflater = new Inflater();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            try {
                byte[] bArr1 = new byte[1024];

                inflater.setInput(byteArray);
                int i = -1;

                // Inflates in 1 KB chunks until a call yields no bytes, which happens when the
                // stream ends or needs more input. Corrupt data throws DataFormatException.
                while (i != 0) {
                    i = inflater.inflate(bArr1);
                    baos.write(bArr1, 0, i);
                }

                inflater.end();
                byteArray = baos.toByteArray();
            } catch (Throwable e) {
                inflater.end();
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(baos, e);
                }
            }
            CloseableKt.closeFinally(baos, null);

            entity.loadBytes(byteArray);
            return entity.requireBean();
        } else {
            String afterScheme = StringsKt.substringAfter(link, "sn://", link);
            String type = StringsKt.substringBefore(afterScheme, ":", afterScheme);

            Number num = ProfileTypes.BY_NAME.get(type);
            if (num == null) {
                throw new IllegalStateException(("Type " + type + " not found").toString());
            }

            int intValue = num.intValue();

            io.nekohasekai.sagernet.database.ProxyEntity entity2 = new io.nekohasekai.sagernet.database.ProxyEntity(
                    0L, intValue, 0L, 67108859);

            String afterFirst = StringsKt.substringAfter(link, ":", link);
            String encoded = StringsKt.substringAfter(afterFirst, ":", afterFirst);

            int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
            byte[] byteArray = Base64.decode(encoded, flags);

            entity2.loadBytes(byteArray);
            return entity2.requireBean();
        }
    }
}
