/*
 * Holds four session settings in Object fields that take one of two shapes. The no-arg constructor
 * fills them with empty collections. The four-argument constructor fills them with a creative
 * type, an impression type and two owners. create checks the owner combination before it builds
 * the second shape.
 */
package unnamed;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

public final class AdSessionConfiguration {
   public final Object creativeType;
   public final Object impressionOwner;
   public final Object impressionType;
   public final Object mediaOwner;

   /**
    * The fields are typed Object so that these collections fit, and a reader must cast to
    * whichever shape its instance was built with.
    */
   public AdSessionConfiguration() {
      this.impressionOwner = new ArrayMap();
      this.creativeType = new SparseArray();
      this.impressionType = new LongSparseArray();
      this.mediaOwner = new ArrayMap();
   }

   public AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaOwner) {
      this.creativeType = creativeType;
      this.impressionType = impressionType;
      this.impressionOwner = impressionOwner;
      this.mediaOwner = mediaOwner;
   }

   /**
    * Owner NONE is rejected first. Then DEFINED_BY_JAVASCRIPT as creative or impression type is
    * rejected when the impression owner is NATIVE. For example, creative DEFINED_BY_JAVASCRIPT
    * with any owner other than NONE or NATIVE passes.
    */
   public static AdSessionConfiguration create(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaOwner) {
      if(impressionOwner != Owner.NONE) {
         if(creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
         } else if(impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && impressionOwner == Owner.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
         } else {
            return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaOwner);
         }
      } else {
         throw new IllegalArgumentException("Impression owner is none");
      }
   }
}
