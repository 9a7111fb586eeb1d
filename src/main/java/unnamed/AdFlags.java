package unnamed;

public final class AdFlags {
   /**
    * Each flag pairs a key with its default, used when no value is supplied.
    */
   public static final AdFlag contentAgeWeight = AdFlag.ofLong("gads:content_age_weight", 1L);
   public static final AdFlag enableContentFetching = AdFlag.ofBoolean("gads:enable_content_fetching", true);
   public static final AdFlag fingerprintNumber = AdFlag.ofLong("gads:fingerprint_number", 10L);
   public static final AdFlag contentLengthWeight = AdFlag.ofLong("gads:content_length_weight", 1L);
   public static final AdFlag minContentLen = AdFlag.ofLong("gads:min_content_len", 11L);
   public static final AdFlag sleepSec = AdFlag.ofLong("gads:sleep_sec", 10L);
}
