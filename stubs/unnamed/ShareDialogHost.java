// Stand-in for the Google Mobile Ads SDK's internal debug dialog host (not served): the context the
// dialog is shown in.
package unnamed;

import android.content.Context;

public final class ShareDialogHost {
    public final Context context;

    public ShareDialogHost(Context context) {
        this.context = context;
    }
}
