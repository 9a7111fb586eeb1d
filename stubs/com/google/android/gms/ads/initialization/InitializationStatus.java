// Stand-in for the Google Mobile Ads SDK (not served here): the status a finished start-up reports.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
