/*
 * Generic sink whose one method takes a value and a Continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendConsumer<T> {

    // Suspending send function
    Object sendSuspending(T value, Continuation<? super Unit> continuation);

}
