/*
 * Merges each incoming bundle's extras into one shared Bundle under the instance lock, with later
 * keys overwriting earlier ones. It then dispatches a bundle-received action to the listeners.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class SignalBundleCollector extends ListenerDispatcher implements BundleReceiver {
   public final Bundle bundle = new Bundle();

   @Override
   public final synchronized void onBundleResult(Bundle extras, String source) {
      this.bundle.putAll(extras);
      this.dispatch(ListenerActions.BUNDLE_RECEIVED);
   }

   public SignalBundleCollector(Set listeners) {
      super(listeners);
   }
}
