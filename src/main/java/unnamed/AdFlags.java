/*
 * Declares ad-SDK tuning flags as static constants. Each is built by an AdFlag factory from a
 * string key and a typed default of long, int or boolean. Callers read the current value through
 * the AdFlag object, not the literal default.
 */
package unnamed;

public final class AdFlags {
   public static final AdFlag contentAgeWeight = AdFlag.ofLong("gads:content_age_weight", 1L);
   public static final AdFlag enableContentFetching = AdFlag.ofBoolean("gads:enable_content_fetching", true);
   public static final AdFlag fingerprintNumber = AdFlag.ofLong("gads:fingerprint_number", 10L);
   public static final AdFlag contentLengthWeight = AdFlag.ofLong("gads:content_length_weight", 1L);
   public static final AdFlag minContentLen = AdFlag.ofLong("gads:min_content_len", 11L);
   public static final AdFlag sleepSec = AdFlag.ofLong("gads:sleep_sec", 10L);
   public static final AdFlag REPORT_RESULT = AdFlag.ofBoolean("gads:report_result_enabled", true);
   public static final AdFlag SKIP_APP_OPEN_COMPLETION = AdFlag.ofBoolean("gads:app_open_skip_completion", false);
   public static final AdFlag trackErrorCodes = AdFlag.ofBoolean("gads:track_error_codes", true);
   /**
    * The default of 60000 is in milliseconds, one minute, which matches the key's _ms suffix.
    */
   public static final AdFlag reportIntervalMillis = AdFlag.ofInt("gads:report_interval_ms", 60000);
   public static final AdFlag maxPendingReports = AdFlag.ofInt("gads:max_pending_reports", 100);
   public static final AdFlag attachCollectedItems = AdFlag.ofBoolean("gads:attach_collected_items", false);
}
