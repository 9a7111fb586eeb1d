/*
 * Reacts to an ad result by optionally reporting it and then signalling completion, while failures
 * are ignored. All collaborators arrive through the constructor and are kept in final fields.
 * onResult reads two flags from FlagRegistry on every call, so a flag change takes effect on the
 * next result.
 */
package unnamed;

import android.content.Context;

/**
 * Listener for app open ad lifecycle events.
 */
public final class AppOpenAdListener implements AdResultListener {
    public final Context context;
    public final RequestInfo requestInfo;
    public final AdLoader adLoader;
    public final SessionProvider sessionProvider;
    public final CompletionHandler completionHandler;
    public final AdConfig adConfig;
    public final String format;

    public AppOpenAdListener(
        Context context,
        RequestInfo requestInfo,
        AdLoader adLoader,
        ActiveSessionProvider sessionProvider,
        CompletionHandler completionHandler,
        AdConfig adConfig,
        String format
    ) {
        this.context = context;
        this.requestInfo = requestInfo;
        this.adLoader = adLoader;
        this.sessionProvider = sessionProvider;
        this.completionHandler = completionHandler;
        this.adConfig = adConfig;
        this.format = format;
    }

    @Override
    public void onFailure(AdFailure adError) {
    }

    @Override
    public void onResult(AdPayload adInfo) {
        // Reporting comes before the completion check, so the report goes out even when completion
        // is skipped below. With no active session, both the session and the plan id passed are
        // null.
        if (((Boolean) FlagRegistry.INSTANCE.store.get(AdFlags.REPORT_RESULT)).booleanValue()) {
            AdSession activitySession = sessionProvider.getSession();
            AdResultHandler adResultHandler = ServiceLocator.INSTANCE.resultHandler;
            String planId = activitySession != null ? activitySession.id : null;
            adResultHandler.report(context, adLoader, false, activitySession, planId, requestInfo.adUnitId, null, adConfig);
        }

        boolean skipAppOpen = ((Boolean) FlagRegistry.INSTANCE.store.get(AdFlags.SKIP_APP_OPEN_COMPLETION)).booleanValue();
        // Only the app_open_ad format can skip completion, and only while the flag is on; every
        // other format reaches complete().
        if (skipAppOpen && "app_open_ad".equals(format)) {
            return;
        }

        completionHandler.complete();
    }
}
