/*
 * Feeds an MPEG audio frame reader raw bytes through its transport-stream payload interface and
 * checks what reaches the track output. Output is both the extractor output and its only track,
 * and it collects the format, the sample bytes and one time:size string per sample. The reader
 * needs createTracks and then packetStarted with a time before consume. Frames may be split across
 * consume calls, and each sample time advances by one frame's duration.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioFrameReaderTest {
    /**
     * track returns this for every id, so all format, data and metadata writes land in these
     * fields.
     */
    static final class Output implements ExtractorOutput, TrackOutput {
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<String> samples = new ArrayList<>();

        @Override public TrackOutput track(int id, int type) { return this; }
        @Override public void endTracks() {}
        @Override public void seekMap(SeekMap seekMap) {}
        @Override public void format(Format format) { this.format = format; }
        /**
         * Only the ParsableByteArray overload is expected here; reading from a DataReader fails
         * the test.
         */
        @Override public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) {
            throw new UnsupportedOperationException();
        }
        @Override public void sampleData(ParsableByteArray source, int length, int part) {
            byte[] bytes = new byte[length];
            source.readBytes(bytes, 0, length);
            data.write(bytes, 0, length);
        }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            samples.add(timeUs + ":" + size);
        }
    }

    // MPEG-1 layer III, 128 kbit/s, 44.1 kHz, joint stereo: 417-byte frames of 1152 samples.
    static byte[] frame(int fill) {
        // Only the first four bytes form the header. The rest is filler of the given value, which
        // lets the frames be told apart in the output.
        byte[] frame = new byte[417];
        Arrays.fill(frame, (byte) fill);
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        return frame;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void splitsFramesAcrossBuffersAndSkipsJunkAndBadHeaders() {
        AudioFrameReader reader = new AudioFrameReader("de");
        Output output = new Output();
        // The format id asserted below, "7", comes from this generator.
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(7, 1));
        // A time of 1000 µs becomes the first frame's sample time.
        reader.packetStarted(1000, 0);
        byte[] one = frame(1);
        byte[] two = frame(2);
        // Junk, then a sync whose header is invalid: the next four bytes are read as a header.
        byte[] stream = concat(new byte[] {0, 0x12, (byte) 0xFF, (byte) 0xE0, 0, 0}, one, two);
        // 6 junk bytes plus the 417 of the first frame plus 1 gives 424, so the second buffer
        // starts with the other three header bytes and the reader must join a header across
        // buffers.
        int split = 6 + one.length + 1; // between the 0xFF and the rest of the second header
        reader.consume(new ParsableByteArray(Arrays.copyOfRange(stream, 0, split)));
        reader.consume(new ParsableByteArray(Arrays.copyOfRange(stream, split, stream.length)));

        assertEquals("audio/mpeg", output.format.sampleMimeType);
        assertEquals(44100, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        assertEquals("de", output.format.language);
        assertEquals("7", output.format.id);
        // The second time is 1000 + 1152 * 1000000 / 44100, which is about 1000 + 26122 = 27122.
        // Each sample's size is one whole frame.
        assertEquals(Arrays.asList("1000:417", "27122:417"), output.samples);
        // The junk and the rejected header are dropped, and only the two frames' bytes are
        // written.
        assertArrayEquals(concat(one, two), output.data.toByteArray());

        // After a seek the time is unset: the frame passes through without a sample.
        reader.seek();
        // The bytes are still written, so the data grows to three frames while the sample count
        // stays at two.
        reader.consume(new ParsableByteArray(frame(3)));
        assertEquals(2, output.samples.size());
        assertEquals(3 * 417, output.data.size());
    }
}
