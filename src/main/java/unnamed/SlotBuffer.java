/*
 * Per-slot storage tied to a coroutine context. values and waiters are parallel arrays, both sized
 * to count, and index is a cursor into them that starts at zero.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotBuffer {
    public final CoroutineContext parent;
    public final Object[] values;
    public final ThreadContextElement<Object>[] waiters;
    public int index;

    @SuppressWarnings("unchecked")
    public SlotBuffer(CoroutineContext parent, int count) {
        this.parent = parent;
        this.values = new Object[count];
        this.waiters = (ThreadContextElement<Object>[]) new ThreadContextElement[count];
    }
}
