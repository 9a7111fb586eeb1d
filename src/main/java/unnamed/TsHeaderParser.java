/*
 * Holds state for scanning timestamps in a byte stream and provides two static helpers. One
 * decodes a 33-bit timestamp packed into nine bytes, restoring the reader's position afterwards;
 * the other reads a big-endian 32-bit int from an array. The timestamp fields start as
 * C.TIME_UNSET.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class TsHeaderParser {
    public boolean hasEnd;
    public boolean hasFrame;
    public boolean hasSync;
    public final TimestampAdjuster gate = new TimestampAdjuster(0);
    /**
     * C.TIME_UNSET marks an unset timestamp and is also what parseTimestamp returns on
     * failure.
     */
    public long firstTimestamp = C.TIME_UNSET;
    public long lastTimestamp = C.TIME_UNSET;
    public long pendingTimestamp = C.TIME_UNSET;
    public final ParsableByteArray reader = new ParsableByteArray();

    /**
     * Needs nine readable bytes from the current position and returns C.TIME_UNSET when fewer
     * remain or any required bit check fails.
     */
    public static long parseTimestamp(ParsableByteArray reader) {
        int read = reader.getPosition();
        if (reader.limit() - read < 9) {
            return C.TIME_UNSET;
        }
        byte[] buffer = new byte[9];
        reader.readBytes(buffer, 0, 9);
        // Restoring the position means a call only peeks and never advances the caller's reader.
        reader.setPosition(read);
        // Fixed bits in bytes 0, 2, 4, 5 and 8 must have the tested values before any timestamp is
        // decoded.
        if ((buffer[0] & 196) != 68 || (buffer[2] & 4) != 4 || (buffer[4] & 4) != 4 || (buffer[5] & 1) != 1 || (buffer[8] & 3) != 3) {
            return C.TIME_UNSET;
        }
        // The bytes sign-extend when widened to long, and the masks below discard that extension.
        long first = buffer[0];
        long second = buffer[1];
        long third = buffer[2];
        // Bits of bytes 0 to 4 are packed into positions 0 to 32: three and two bits of byte 0,
        // all of byte 1, five and two bits of byte 2, all of byte 3 and the top five bits of byte
        // 4. Bytes 5 to 8 are only checked.
        return ((first & 56L) >> 3) << 30 | ((first & 3L) << 28) | ((second & 255L) << 20) | (((third & 248L) >> 3) << 15) | ((third & 3L) << 13) | ((buffer[3] & 255L) << 5) | ((buffer[4] & 248L) >> 3);
    }

    public static final int readInt32(byte[] byteArray, int offset) {
        // Masking each byte with 255 stops sign extension; for example, 00 00 01 02 gives 258.
        // offset + 3 must be inside the array.
        return (byteArray[offset] & 255) << 24 | (byteArray[offset + 1] & 255) << 16 | (byteArray[offset + 2] & 255) << 8 | (byteArray[offset + 3] & 255);
    }
}
