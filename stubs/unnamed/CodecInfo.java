// Stand-in for ExoPlayer's MediaCodecInfo as the bundled copy's codec ranking reads it (not served
// under this shape): the codec's MIME type and whether it supports a format.
package unnamed;

public abstract class CodecInfo {
    public final String mimeType;

    protected CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    public abstract boolean supportsFormat(TrackFormat format, boolean checkPerformance);
}
