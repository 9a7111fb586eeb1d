/*
 * Process-wide atomic counters for requests and failures, starting at zero and shared by every
 * thread through static fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestCounters {
    public static final AtomicInteger requests = new AtomicInteger(0);
    public static final AtomicInteger failures = new AtomicInteger(0);
}
