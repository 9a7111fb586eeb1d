// Stand-in for ExoPlayer's MediaCodecUtil as the bundled copy's codec ranking calls it (not served
// under this shape): the profile pattern, and the alternative MIME type from ExoPlayer itself.
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.regex.Pattern;

public final class CodecUtil {
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");

    public static String alternativeMimeType(TrackFormat format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(
                new Format.Builder().setSampleMimeType(format.mimeType).setCodecs(format.codecs).build());
    }
}
