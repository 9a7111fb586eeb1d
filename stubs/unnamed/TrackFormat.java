// Stand-in for ExoPlayer's Format as the bundled copy's codec ranking reads it (not served under
// this shape): the sample MIME type and codecs.
package unnamed;

public final class TrackFormat {
    public final String mimeType;
    public final String codecs;

    public TrackFormat(String mimeType, String codecs) {
        this.mimeType = mimeType;
        this.codecs = codecs;
    }
}
