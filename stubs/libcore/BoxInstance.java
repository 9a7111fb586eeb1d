// Stand-in for the native proxy core libcore (cannot be had): a core instance that holds its config
// and its running state; it does no proxying.
package libcore;

import java.io.Closeable;

public final class BoxInstance implements Closeable {
    private final String config;
    private boolean forTest;
    private boolean running;
    private boolean closed;

    BoxInstance(String config) {
        this.config = config;
    }

    public String getConfig() {
        return config;
    }

    public void setForTest(boolean forTest) {
        this.forTest = forTest;
    }

    public boolean isForTest() {
        return forTest;
    }

    public void start() throws Exception {
        if (closed) throw new IllegalStateException("instance closed");
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        running = false;
        closed = true;
    }
}
