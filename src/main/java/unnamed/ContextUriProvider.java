/*
 * Defers a call to a UriHandler. The handler, context and URI are captured at construction, and
 * provide() passes the context and URI to the handler and returns its result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class ContextUriProvider implements UriAction {
    public final UriHandler delegate;
    public final Context context;
    public final Uri uri;

    public ContextUriProvider(UriHandler handler, Context context, Uri uri) {
        this.delegate = handler;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object provide() {
        return this.delegate.handle(this.context, this.uri);
    }
}
