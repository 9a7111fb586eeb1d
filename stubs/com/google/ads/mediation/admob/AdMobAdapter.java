// Stand-in for the Google Mobile Ads SDK (not served here): the adapter class that names the
// network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
