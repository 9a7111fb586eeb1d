/*
 * Reads an eight-byte header from extractor input without consuming it. The header is split into a
 * leading signed int type and a trailing unsigned 32-bit value.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class BoxHeader {
    public final int headerType;
    public final long headerValue;

    public BoxHeader(long headerValue, int headerType) {
        this.headerType = headerType;
        this.headerValue = headerValue;
    }

    public static BoxHeader parse(ExtractorInput input, ParsableByteArray scratch) throws IOException {
        // peekFully leaves the read position where it was, so the caller can still read these
        // bytes afterwards; scratch must hold at least 8 bytes.
        input.peekFully(scratch.getData(), 0, 8, false);
        scratch.setPosition(0);
        int type = scratch.readInt();
        // readUnsignedInt widens to long, so bytes FF FF FF FF give 4294967295 rather than -1.
        long value = scratch.readUnsignedInt();
        return new BoxHeader(value, type);
    }
}
