/*
 * Wraps an optional binder-based SDK info object and a shared adapter-creator slot for the
 * process. getInstance builds one instance under the class lock and tries to load a class by name
 * and wrap it as an ILiteSdkInfo. It falls back to a null binder when that step is skipped or
 * fails. getVersionInfo and setAdapterCreator ask that binder when their flags allow. They use
 * local values when the binder is null, throws RemoteException or returns null.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class AdsSdkWrapper {
   /**
    * Guarded by the AdsSdkWrapper.class monitor in getInstance; once set, the same instance is
    * returned for every later context.
    */
   public static AdsSdkWrapper instance;
   public Object adapterCreatorRef;
   public Object context;
   public final Object sdkBinder;

   public AdsSdkWrapper() {
      this.context = DefaultSource.INSTANCE;
      this.sdkBinder = DefaultTarget.INSTANCE;
   }

   public AdsSdkWrapper(Context context, ILiteSdkInfo sdkInfo) {
      this.adapterCreatorRef = new AtomicReference();
      this.context = context;
      this.sdkBinder = sdkInfo;
   }

   public AdsSdkWrapper(InterstitialViewController controller, InterstitialState state, InterstitialConfig config) {
      this.context = config;
      this.sdkBinder = controller;
      this.adapterCreatorRef = state;
   }

   public static AdsSdkWrapper getInstance(Context context) {
      AdsSdkWrapper current;
      synchronized(AdsSdkWrapper.class) {
         current = instance;
         if(current == null) {
            Context applicationContext = context.getApplicationContext();
            long version = ((Long)LiteSdkFlags.liteSdkVersion.get()).longValue();
            // Only a flag value from 1 up to 231710100 attempts the reflective load. Zero,
            // negative or larger values go straight to a wrapper with a null binder.
            if(version > 0L && version <= 231710100L) {
               Exception failure;
               try {
                  ILiteSdkInfo sdkInfo = LiteSdkInfoStub.asInterface((IBinder)applicationContext.getClassLoader().loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo").getConstructor(Context.class).newInstance(applicationContext));
                  return instance = new AdsSdkWrapper(applicationContext, sdkInfo);
               } catch (ClassCastException e) {
                  failure = e;
               } catch (ClassNotFoundException e) {
                  failure = e;
               } catch (NoSuchMethodException e) {
                  failure = e;
               } catch (IllegalAccessException e) {
                  failure = e;
               } catch (InstantiationException e) {
                  failure = e;
               } catch (InvocationTargetException e) {
                  failure = e;
               }

               // Reached only after one of the six caught failures. Control then falls through to
               // build a null-binder wrapper, so the singleton is still set.
               AdLog.error("Failed to retrieve lite SDK info.", failure);
            }

            instance = new AdsSdkWrapper(applicationContext, null);
            return instance;
         }
      }
      return current;
   }

   /**
    * Maps 1 to 5 onto short codes by switching on value - 1, and anything else gives "u". For
    * example, toCode(3) switches on 2 and returns "cc", while toCode(0) switches on -1 and returns
    * "u".
    */
   public static String toCode(int value) {
      String code;
      switch(value - 1) {
      case 0:
         code = "h";
         break;
      case 1:
         code = "bb";
         break;
      case 2:
         code = "cc";
         break;
      case 3:
         code = "cb";
         break;
      case 4:
         code = "ac";
         break;
      default:
         code = "u";
      }

      return code;
   }

   /**
    * Starts from the given version. With the flag on, a non-null version from the binder replaces
    * it and keeps the same clientSdk value. A null binder, a RemoteException or a null result
    * keeps the argument.
    */
   public final SdkVersionInfo getVersionInfo(int version) {
      boolean clientSdk = DeviceInfo.isClientSdk((Context)this.context);
      SdkVersionInfo info = new SdkVersionInfo(version, clientSdk);
      if(((Boolean)LiteSdkFlags.useLiteSdkVersion.get()).booleanValue()) {
         ILiteSdkInfo binder = (ILiteSdkInfo)this.sdkBinder;
         LiteSdkVersion liteSdkVersion;
         if(binder != null) {
            try {
               liteSdkVersion = binder.getLiteSdkVersion();
            } catch (RemoteException e) {
               liteSdkVersion = null;
            }
         } else {
            liteSdkVersion = null;
         }

         if(liteSdkVersion == null) {
            return info;
         }

         info = new SdkVersionInfo(liteSdkVersion.versionCode, clientSdk);
      }

      return info;
   }

   /**
    * With the flag on, the binder's creator is preferred and the argument is the fallback. The
    * loop ends once the store succeeds or the slot is already filled, so a stored creator is never
    * replaced. Offering null leaves the slot empty.
    */
   public final void setAdapterCreator(AdapterCreator creator) {
      if(((Boolean)LiteSdkFlags.useLiteAdapterCreator.get()).booleanValue()) {
         ILiteSdkInfo binder = (ILiteSdkInfo)this.sdkBinder;
         AdapterCreator adapterCreator;
         if(binder != null) {
            try {
               adapterCreator = binder.getAdapterCreator();
            } catch (RemoteException e) {
               adapterCreator = null;
            }
         } else {
            adapterCreator = null;
         }

         AtomicReference ref = (AtomicReference)this.adapterCreatorRef;
         if(adapterCreator == null) {
            adapterCreator = creator;
         }

         // keep the first creator that was stored
         while(!ref.compareAndSet(null, adapterCreator) && ref.get() == null) {
         }
         return;
      }

      AtomicReference ref = (AtomicReference)this.adapterCreatorRef;
      while(!ref.compareAndSet(null, creator) && ref.get() == null) {
      }
   }
}
