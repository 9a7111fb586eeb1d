/*
 * Abstract source of the shared objects an ad session works with: its host activity, stored
 * settings and configuration, clock, database and identifiers. Concrete subclasses decide where
 * each one comes from.
 */
package unnamed;

import android.app.Activity;

public abstract class AdSessionContext {
    public abstract Activity getActivity();

    public abstract BannerSession getBannerSession();

    public abstract AdSettings getAdSettings();

    public abstract TimeSource getTimeSource();

    public abstract AdDatabase getDatabase();

    public abstract AdConfig getConfig();

    public abstract String getAppId();

    public abstract String getUserId();
}
