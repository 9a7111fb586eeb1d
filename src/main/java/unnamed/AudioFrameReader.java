/*
 * Splits an MPEG audio elementary stream into frames and writes each frame to one track with a
 * timestamp. consume runs a three-state loop. State 0 scans for a frame sync, state 1 collects
 * four header bytes in scratch and parses them with MpegAudioUtil.Header, and state 2 copies the
 * rest of the frame, emits sample metadata and returns to state 0. createTracks must run before
 * consume, packetStarted supplies PES times, and seek restarts the scan. The state, the partial
 * header and the sync flag persist across calls, so a frame may span many input buffers.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class AudioFrameReader implements ElementaryStreamReader {

    public final String language;

    public TrackOutput output;

    public int frameBytesRead;

    public final MpegAudioUtil.Header header;

    public String trackId;

    public boolean formatSent;

    public final ParsableByteArray scratch = new ParsableByteArray(4);

    public int state = 0;
    public long timeUs;

    public AudioFrameReader(String language) {
        // Byte 0 is preset to 0xFF because the sync scan consumes that byte without storing it; on
        // sync only byte 1 is copied into scratch.
        this.scratch.getData()[0] = -1;
        this.header = new MpegAudioUtil.Header();
        // Unset-time sentinel. Frames get no sample metadata until packetStarted gives a real time.
        this.timeUs = C.TIME_UNSET;
        this.language = language;
    }

    @Override
    public final void consume(ParsableByteArray data) {
        boolean found;
        // createTracks must have run first, otherwise output is null and this check throws.
        Assertions.checkStateNotNull(this.output);
        while (true) {
            int bytesLeft = data.limit() - data.getPosition();
            if (bytesLeft <= 0) {
                return;
            }
            int currentState = this.state;
            ParsableByteArray headerBytes = this.scratch;
            if (currentState != 0) {
                if (currentState != 1) {
                    // In state 2, frameBytesRead already counts the four header bytes, so only the
                    // rest of frameSize remains. For example, a 418-byte frame needs 414 more
                    // bytes here, possibly spread over several calls.
                    int bytesToRead = Math.min(bytesLeft, this.frameSize - this.frameBytesRead);
                    this.output.sampleData(data, bytesToRead);
                    this.frameBytesRead += bytesToRead;
                    if (this.frameBytesRead >= this.frameSize) {
                        long time = this.timeUs;
                        if (time != C.TIME_UNSET) {
                            // Metadata is written only once the whole frame has been passed to
                            // sampleData, and offset 0 marks the sample as ending at the latest
                            // written byte. Later frames in the same packet get times extrapolated
                            // by adding frameDurationUs.
                            this.output.sampleMetadata(time, 1, this.frameSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.frameBytesRead = 0;
                        this.state = 0;
                    }
                } else {
                    // In state 1, scratch is filled up to four bytes. After a sync, indices 2 and
                    // 3 are still missing, so at most two bytes are read here.
                    int bytesToRead = Math.min(bytesLeft, 4 - this.frameBytesRead);
                    data.readBytes(headerBytes.getData(), this.frameBytesRead, bytesToRead);
                    int bytesRead = this.frameBytesRead + bytesToRead;
                    this.frameBytesRead = bytesRead;
                    if (bytesRead >= 4) {
                        headerBytes.setPosition(0);
                        int headerData = headerBytes.readInt();
                        MpegAudioUtil.Header frameHeader = this.header;
                        if (frameHeader.setForHeaderData(headerData)) {
                            this.frameSize = frameHeader.frameSize;
                            if (!this.formatSent) {
                                // Format and duration are taken only from the first valid header.
                                // Multiplying by 1000000L keeps the product in long. For example,
                                // 1152 samples at 44100 Hz give 26122 microseconds, truncated.
                                this.frameDurationUs = (frameHeader.samplesPerFrame * 1000000L) / frameHeader.sampleRate;
                                Format.Builder formatBuilder = new Format.Builder();
                                formatBuilder.setId(this.trackId);
                                formatBuilder.setSampleMimeType(this.header.mimeType);
                                formatBuilder.setMaxInputSize(MpegAudioUtil.MAX_FRAME_SIZE_BYTES);
                                formatBuilder.setChannelCount(this.header.channels);
                                formatBuilder.setSampleRate(this.header.sampleRate);
                                formatBuilder.setLanguage(this.language);
                                this.output.format(formatBuilder.build());
                                this.formatSent = true;
                            }
                            headerBytes.setPosition(0);
                            // The header goes to the output first so the sample holds the complete
                            // frame. frameBytesRead stays at 4 and keeps counting in state 2.
                            this.output.sampleData(headerBytes, 4);
                            this.state = 2;
                        } else {
                            // An invalid header resets the count but stays in state 1, so the next
                            // four input bytes are read as a whole candidate header.
                            this.frameBytesRead = 0;
                            this.state = 1;
                        }
                    }
                }
            } else {
                // Scan for a 0xFF byte followed by a byte with its top three bits set (frame sync).
                byte[] bytes = data.getData();
                int position = data.getPosition();
                int limit = data.limit();
                while (true) {
                    if (position >= limit) {
                        found = false;
                        break;
                    }
                    byte value = bytes[position];
                    boolean isFF = (value & 255) == 255;
                    // foundSync uses the flag left by the previous byte before it is replaced, so
                    // FF E3 matches at E3. The flag survives between calls, so an FF that ends one
                    // buffer pairs with the first byte of the next.
                    boolean foundSync = this.pendingSync && (value & 224) == 224;
                    this.pendingSync = isFF;
                    if (foundSync) {
                        // Input resumes after the second sync byte, with two of the four header
                        // bytes in hand.
                        data.setPosition(position + 1);
                        this.pendingSync = false;
                        headerBytes.getData()[1] = bytes[position];
                        this.frameBytesRead = 2;
                        this.state = 1;
                        found = true;
                        break;
                    }
                    position++;
                }
                if (!found) {
                    // With no sync in this buffer, all of it is skipped, and pendingSync still
                    // records a trailing FF.
                    data.setPosition(data.limit());
                }
            }
        }
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        this.trackId = idGenerator.getFormatId();
        // The generator yields the format id after generateNewId; trackId later labels the Format
        // sent on the first valid header.
        this.output = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public final void packetFinished() {
    }

    @Override
    public final void seek() {
        // Discards any partial frame and pending sync. The time stays unset until packetStarted.
        this.state = 0;
        this.frameBytesRead = 0;
        this.pendingSync = false;
        this.timeUs = C.TIME_UNSET;
    }

    @Override
    public final void packetStarted(long pesTimeUs, int flags) {
        // An unset PES time leaves the extrapolated timeUs running.
        if (pesTimeUs != C.TIME_UNSET) {
            this.timeUs = pesTimeUs;
        }
    }
    public boolean pendingSync;
    public long frameDurationUs;
    public int frameSize;
}
