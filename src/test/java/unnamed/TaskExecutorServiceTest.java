/*
 * Checks the default submit methods of TaskExecutorService. The implementation used runs each
 * command at once on the calling thread, and its shutdown and termination methods do nothing.
 * Because execution is synchronous, every returned future is already done when the assertions read
 * it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskExecutorServiceTest {
    /**
     * Running inline is what lets each assertion read a result without waiting.
     */
    final TaskExecutorService service = new TaskExecutorService() {
        public void execute(Runnable command) {
            command.run();
        }

        public void shutdown() {
        }

        public List<Runnable> shutdownNow() {
            return List.of();
        }

        public boolean isShutdown() {
            return false;
        }

        public boolean isTerminated() {
            return false;
        }

        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    };

    @Test
    public void submitsGiveListenableFutures() throws Exception {
        assertEquals("done", ((ListenableFuture) service.submit(() -> "done")).get());
        // The Runnable form with a result hands back that result once the runnable has run.
        assertEquals("value", service.submit(() -> {}, "value").get());
        boolean[] heard = new boolean[1];
        ListenableFuture future = service.submitListenable(() -> {});
        // The future is already complete, so a listener added now runs at once on the direct
        // executor and sets the flag before the assertion.
        future.addListener(() -> heard[0] = true, MoreExecutors.directExecutor());
        assertTrue(heard[0]);
        // The cast picks the Callable overload. The thrown exception is stored in the future and
        // comes back from get as the cause of an ExecutionException.
        ListenableFuture failed = service.submitListenable((Callable<Object>) () -> {
            throw new IllegalStateException("boom");
        });
        assertTrue(assertThrows(ExecutionException.class, failed::get).getCause() instanceof IllegalStateException);
    }
}
