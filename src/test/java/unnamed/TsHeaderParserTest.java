/*
 * Checks two methods of TsHeaderParser. parseTimestamp reads the 33-bit clock reference of an MPEG
 * program-stream pack header without moving the reader, and returns C.TIME_UNSET when the header
 * does not check out. readInt32 reads four big-endian bytes from an offset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;

public class TsHeaderParserTest {
    @Test
    public void readsTheClockReferenceOfAPackHeaderWithoutMovingTheReader() {
        // A pack header's 9 bytes after the start code, holding the 33-bit clock reference 0x1_2345_6789.
        long scr = 0x123456789L;
        // The 33 bits are split 3, 15 and 15 across bytes 1 to 5, with marker bits between the
        // parts. Byte 6 ends the clock extension, and bytes 7 to 9 hold a mux rate ending in two
        // marker bits. The leading 0 is padding, so the header starts at position 1.
        byte[] bytes = {
                0, (byte) (0x44 | ((scr >> 27) & 0x38) | ((scr >> 28) & 0x03)), (byte) (scr >> 20),
                (byte) (0x04 | (((scr >> 15) & 0x1F) << 3) | ((scr >> 13) & 0x03)), (byte) (scr >> 5),
                (byte) (0x04 | ((scr & 0x1F) << 3)), 0x01, 0, 0, 0x03};
        ParsableByteArray reader = new ParsableByteArray(bytes);
        reader.setPosition(1);
        assertEquals(scr, TsHeaderParser.parseTimestamp(reader));
        assertEquals(1, reader.getPosition());

        // Clearing the two marker bits at the end of the mux rate makes the header fail its check.
        bytes[9] = 0;
        assertEquals(C.TIME_UNSET, TsHeaderParser.parseTimestamp(reader));
        // Starting one byte later misaligns every field.
        reader.setPosition(2);
        assertEquals(C.TIME_UNSET, TsHeaderParser.parseTimestamp(reader));

        assertEquals(0x01020304, TsHeaderParser.readInt32(new byte[] {9, 1, 2, 3, 4}, 1));
        // A set top bit gives a negative int. 0xFFFFFFFE is also -2 as an int literal, so the
        // comparison holds.
        assertEquals(0xFFFFFFFE, TsHeaderParser.readInt32(new byte[] {-1, -1, -1, -2}, 0));
    }
}
