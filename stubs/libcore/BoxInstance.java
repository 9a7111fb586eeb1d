// Stand-in for the native proxy core libcore (cannot be had): a core instance that holds its config
// and its running state, checks the config's outbounds when it starts, and dials the outbound's
// server for a URL test; it does no proxying.
package libcore;

import java.io.Closeable;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BoxInstance implements Closeable {
    private final String config;
    private boolean forTest;
    private boolean running;
    private boolean closed;
    /** The server of the first outbound that names one, read when the instance starts. */
    private InetSocketAddress outboundServer;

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

    /** Starts the instance; a config that is not JSON, or an outbound without a server, fails. */
    public void start() throws Exception {
        if (closed) throw new IllegalStateException("instance closed");
        JSONArray outbounds = new JSONObject(config).optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.getJSONObject(i);
            if (!outbound.has("server")) continue;
            int port = outbound.optInt("server_port");
            if (outbound.optString("server").isEmpty() || port <= 0 || port > 65535) {
                throw new IllegalArgumentException("outbound " + outbound.optString("tag") + ": invalid server " + outbound.optString("server") + ":" + port);
            }
            if (outboundServer == null) outboundServer = new InetSocketAddress(outbound.optString("server"), port);
        }
        running = true;
    }

    /** Opens a TCP connection to the outbound's server, failing as the core does when it cannot. */
    void dialOutbound(int timeout) throws Exception {
        if (outboundServer == null) return;
        String address = outboundServer.getHostString() + ":" + outboundServer.getPort();
        try (Socket socket = new Socket()) {
            socket.connect(outboundServer, timeout);
        } catch (SocketTimeoutException e) {
            throw new SocketTimeoutException("dial tcp " + address + ": i/o timeout");
        } catch (ConnectException e) {
            throw new ConnectException("dial tcp " + address + ": connect: connection refused");
        }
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
