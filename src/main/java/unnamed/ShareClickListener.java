/*
 * Dialog click handler that opens the system share chooser with a plain-text ACTION_SEND intent
 * carrying the stored text.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ShareDialogHost owner;
    public final String shareText;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every dialog button wired to this listener opens the
        // same chooser with the same text.
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText), "Share via");
        // The chooser is started from the owner's context.
        ActivityLauncher.launch(owner.context, chooser);
    }

    public ShareClickListener(ShareDialogHost owner, String shareText) {
        this.owner = owner;
        this.shareText = shareText;
    }
}
