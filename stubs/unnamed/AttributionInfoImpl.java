// Stand-in for the Google Mobile Ads SDK's attribution info (not served): the text and the entries
// that AttributionInfoStub sends back.
package unnamed;

import java.util.ArrayList;

public final class AttributionInfoImpl extends AttributionInfoStub {
    public final String text;
    public final ArrayList entries;

    public AttributionInfoImpl(String text, ArrayList entries) {
        this.text = text;
        this.entries = entries;
    }
}
