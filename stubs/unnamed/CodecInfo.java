// Stand-in for ExoPlayer's MediaCodecInfo as the bundled copy's codec ranking reads it (not served
// under this shape: the real class is final and its profile and level check is private): the codec's
// MIME type and whether it supports a format.
package unnamed;

import com.google.android.exoplayer2.Format;

public abstract class CodecInfo {
    public final String mimeType;

    protected CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    public abstract boolean supportsFormat(Format format, boolean checkPerformance);
}
