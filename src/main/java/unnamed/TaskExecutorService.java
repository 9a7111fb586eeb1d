/*
 * Executor base whose tasks are all wrapped in ExecutorFuture, so each submit variant can return a
 * ListenableFuture. AbstractExecutorService routes every submit call through one of the two
 * newTaskFor methods, and the casts in the submit methods depend on that. Subclasses still supply
 * execute and the shutdown and termination methods.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

public abstract class TaskExecutorService extends AbstractExecutorService implements ListeningExecutor {
    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        // The Runnable and its result are adapted into a Callable, so both task kinds end up in
        // the same ExecutorFuture wrapper.
        return new ExecutorFuture(Executors.callable(runnable, value));
    }

    @Override
    public final Future submit(Runnable runnable) {
        // The cast works because super.submit returns the object newTaskFor built; ExecutorFuture
        // has to be a ListenableFuture, or this throws ClassCastException.
        return (ListenableFuture)super.submit(runnable);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ExecutorFuture(callable);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return (ListenableFuture)super.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return (ListenableFuture)super.submit(callable);
    }

    @Override
    public final ListenableFuture submitListenable(Callable task) {
        // Same path as submit(Callable), but the declared return type saves callers the cast.
        return (ListenableFuture)super.submit(task);
    }

    @Override
    public final ListenableFuture submitListenable(Runnable task) {
        return (ListenableFuture)super.submit(task);
    }
}
