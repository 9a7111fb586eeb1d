// Stand-in for the ads SDK's internal uri handler (not served): handles a uri in a context.
package unnamed;

import android.content.Context;
import android.net.Uri;

public interface UriHandler {
    Object handle(Context context, Uri uri);
}
