/*
 * Clears a notification builder's bubble metadata by passing null to setBubbleMetadata.
 */
package unnamed;

import android.app.Notification;

public final class NotificationBubbleHelper {

    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
