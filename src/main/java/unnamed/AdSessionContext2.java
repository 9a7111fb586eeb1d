package unnamed;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * The no-argument form fills the same fields with empty containers instead of session values.
 */
public final class AdSessionContext2 {
   public final Object creativeType;
   public final Object impressionOwner;
   public final Object impressionType;
   public final Object mediaOwner;

   public AdSessionContext2() {
      this.impressionOwner = new ArrayMap();
      this.creativeType = new SparseArray();
      this.impressionType = new LongSparseArray();
      this.mediaOwner = new ArrayMap();
   }

   public AdSessionContext2(ImpressionType creativeType, MediaEventReceiver impressionType, MediaStatus impressionOwner, MediaStatus mediaOwner) {
      this.creativeType = creativeType;
      this.impressionType = impressionType;
      this.impressionOwner = impressionOwner;
      this.mediaOwner = mediaOwner;
   }

   /**
    * Rejects a NONE impression owner outright. With a NATIVE owner, neither type argument may be
    * DEFINED_BY_JAVASCRIPT, and other owners allow any types.
    */
   public static AdSessionContext2 create(ImpressionType creativeType, MediaEventReceiver impressionType, MediaStatus impressionOwner, MediaStatus mediaOwner) {
      if(impressionOwner != MediaStatus.NONE) {
         if(creativeType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == MediaStatus.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
         } else if(impressionType == MediaEventReceiver.DEFINED_BY_JAVASCRIPT && impressionOwner == MediaStatus.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
         } else {
            return new AdSessionContext2(creativeType, impressionType, impressionOwner, mediaOwner);
         }
      } else {
         throw new IllegalArgumentException("Impression owner is none");
      }
   }
}
