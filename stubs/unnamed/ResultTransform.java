// Stand-in for an internal interface of a library bundled in the build, which ArchDetector implements
// (Google Mobile Ads SDK).
package unnamed;

import org.json.JSONException;

public interface ResultTransform {
    Object onSignalsReady(Object signals) throws JSONException;
}
