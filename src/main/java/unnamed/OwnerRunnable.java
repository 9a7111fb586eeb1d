/*
 * Runnable whose run does nothing; it records an owner thread through AbstractOwnableSynchronizer
 * and takes its toString from the RunningTask it holds.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerRunnable extends AbstractOwnableSynchronizer implements Runnable {
   public final RunningTask sync;

   public OwnerRunnable(RunningTask sync) {
      this.sync = sync;
   }

   /**
    * Gives outside code access to the protected setExclusiveOwnerThread; passing null leaves no
    * owner recorded.
    */
   public static void setOwner(OwnerRunnable runnable, Thread thread) {
      runnable.setExclusiveOwnerThread(thread);
   }

   @Override
   public final void run() {
   }

   @Override
   public final String toString() {
      return this.sync.toString();
   }
}
