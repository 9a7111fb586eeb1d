// Stand-in for the App Set library's internal ID service (not public in play-services-appset): the
// context whose preferences keep the ID; recordUsage stores the time of the last use.
package unnamed;

import android.content.Context;

public class AppSetIdService {
    public final Context context;

    public AppSetIdService(Context context) {
        this.context = context;
    }

    public static void recordUsage(Context context) throws AppSetIdException {
        if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store app set ID last used time.");
        }
    }
}
