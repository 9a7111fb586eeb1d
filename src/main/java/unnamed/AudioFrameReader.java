package unnamed;

/**
 * Splits a byte stream into frames using three states: 0 scans for sync, 1 collects the 4-byte
 * header, and 2 copies the frame body to output. state, frameBytesRead and pendingSync persist
 * across calls, so a sync or header split between buffers is still found.
 */
public final class AudioFrameReader implements af1 {

    public final String language;

    public u81 output;

    public int frameBytesRead;

    public final n81 header;

    public String trackId;

    public boolean formatSent;

    public final bw3 scratch = new bw3(4);

    public int state = 0;
    public long timeUs;

    public AudioFrameReader(String language) {
        // Byte 0 is fixed at 0xFF because the scanner consumes that byte. Only byte 1 is copied,
        // and header reading resumes at offset 2.
        this.scratch.a[0] = -1;
        this.header = new n81();
        // Unset-time sentinel. Frames get no sample metadata until f supplies a real time.
        this.timeUs = -9223372036854775807L;
        this.language = language;
    }

    @Override
    public final void c(bw3 data) {
        boolean found;
        q7.a0(this.output);
        while (true) {
            int bytesLeft = data.c - data.b;
            if (bytesLeft <= 0) {
                return;
            }
            int currentState = this.state;
            bw3 headerBytes = this.scratch;
            if (currentState != 0) {
                if (currentState != 1) {
                    // frameSize counts the 4 header bytes already in frameBytesRead, so this
                    // copies only the remaining frameSize - 4.
                    int bytesToRead = Math.min(bytesLeft, this.frameSize - this.frameBytesRead);
                    this.output.e(bytesToRead, data);
                    this.frameBytesRead += bytesToRead;
                    if (this.frameBytesRead >= this.frameSize) {
                        long time = this.timeUs;
                        // Without a known time, the frame bytes are still passed on but no sample
                        // is committed and the time does not advance.
                        if (time != -9223372036854775807L) {
                            this.output.b(time, 1, this.frameSize, 0, null);
                            this.timeUs += this.frameDurationUs;
                        }
                        this.frameBytesRead = 0;
                        this.state = 0;
                    }
                } else {
                    int bytesToRead = Math.min(bytesLeft, 4 - this.frameBytesRead);
                    data.a(headerBytes.a, this.frameBytesRead, bytesToRead);
                    int bytesRead = this.frameBytesRead + bytesToRead;
                    this.frameBytesRead = bytesRead;
                    if (bytesRead >= 4) {
                        headerBytes.e(0);
                        int headerData = headerBytes.g();
                        n81 frameHeader = this.header;
                        if (frameHeader.a(headerData)) {
                            this.frameSize = frameHeader.c;
                            if (!this.formatSent) {
                                // Format and duration are taken only from the first valid header.
                                // Multiplying by 1000000L keeps the product in long. For example,
                                // g 1152 and d 44100 give 26122 microseconds after truncation.
                                this.frameDurationUs = (frameHeader.g * 1000000L) / frameHeader.d;
                                pg1 formatBuilder = new pg1();
                                formatBuilder.a = this.trackId;
                                formatBuilder.j = this.header.b;
                                formatBuilder.k = 4096;
                                formatBuilder.w = this.header.e;
                                formatBuilder.x = this.header.d;
                                formatBuilder.c = this.language;
                                this.output.c(new oi1(formatBuilder));
                                this.formatSent = true;
                            }
                            // Rewound so the same 4 header bytes are passed to output ahead of the
                            // body.
                            headerBytes.e(0);
                            this.output.e(4, headerBytes);
                            this.state = 2;
                        } else {
                            // An invalid header is dropped whole, and the next 4 bytes are read as
                            // a new header without rescanning for sync.
                            this.frameBytesRead = 0;
                            this.state = 1;
                        }
                    }
                }
            } else {
                // Scan for a 0xFF byte followed by a byte with its top three bits set (frame sync).
                byte[] bytes = data.a;
                int position = data.b;
                int limit = data.c;
                while (true) {
                    if (position >= limit) {
                        found = false;
                        break;
                    }
                    byte value = bytes[position];
                    boolean isFF = (value & 255) == 255;
                    boolean foundSync = this.pendingSync && (value & 224) == 224;
                    this.pendingSync = isFF;
                    if (foundSync) {
                        data.e(position + 1);
                        this.pendingSync = false;
                        headerBytes.a[1] = bytes[position];
                        this.frameBytesRead = 2;
                        this.state = 1;
                        found = true;
                        break;
                    }
                    position++;
                }
                if (!found) {
                    data.e(data.c);
                }
            }
        }
    }

    @Override
    public final void e(a81 extractorOutput, ig1 idGenerator) {
        idGenerator.a();
        idGenerator.b();
        this.trackId = idGenerator.e;
        idGenerator.b();
        this.output = extractorOutput.p(idGenerator.d, 1);
    }

    @Override
    public final void d() {
    }

    @Override
    public final void b() {
        // Discards any partial frame and pending sync. The time stays unset until the next f call.
        this.state = 0;
        this.frameBytesRead = 0;
        this.pendingSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void f(long pesTimeUs, int flags) {
        // An unset time keeps the running timestamp, which advances once per frame.
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
    }
    public boolean pendingSync;
    public long frameDurationUs;
    public int frameSize;
}
