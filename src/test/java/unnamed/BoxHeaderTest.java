/*
 * Checks that a box header is peeked from an extractor input as a four-byte type and a four-byte
 * unsigned value, with the read position left where it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoxHeaderTest {
    /**
     * Wraps a byte array as an input of unknown length and turns the stream's -1 into the
     * end-of-input result.
     */
    static ExtractorInput input(byte[] bytes) {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        return new DefaultExtractorInput((buffer, offset, length) -> {
            int read = in.read(buffer, offset, length);
            return read < 0 ? C.RESULT_END_OF_INPUT : read;
        }, 0, C.LENGTH_UNSET);
    }

    @Test
    public void peeksTypeAndUnsignedValueWithoutMovingTheInput() throws IOException {
        ExtractorInput input = input(new byte[] {'d', 'a', 't', 'a', (byte) 0xF0, 0, 1, 2, 9});
        BoxHeader header = BoxHeader.parse(input, new ParsableByteArray(8));
        // The ASCII bytes d, a, t, a read big-endian give 0x64617461.
        assertEquals(0x64617461, header.headerType);
        // 0xF0000102 is above the int range, so the value must be read unsigned into a long.
        assertEquals(0xF0000102L, header.headerValue);
        assertEquals(0, input.getPosition());

        // Four bytes hold only the type, so the input ends before the value.
        assertThrows(EOFException.class, () -> BoxHeader.parse(input(new byte[] {'d', 'a', 't', 'a'}), new ParsableByteArray(8)));
    }
}
