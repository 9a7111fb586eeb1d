// Stand-in for the Google Mobile Ads SDK's internal load statistics (not served): the recorded
// status codes and the last response time.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoadStats {
    public final Object lock = new Object();
    public final List<Integer> codes = new CopyOnWriteArrayList<>();
    public long responseTime;

    public void recordCode(int code) {
        codes.add(code);
    }
}
