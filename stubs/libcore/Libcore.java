// Stand-in for the native proxy core libcore (cannot be had): core instances that hold their config,
// a URL test that really connects to the box's outbound server, fetches the URL and measures it, a
// STUN binding request over UDP that reports the mapped address, and the core's log.
package libcore;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.logging.Logger;

public final class Libcore {
    private static final Logger LOG = Logger.getLogger("libcore");
    private static final int MAGIC_COOKIE = 0x2112A442;

    private Libcore() {
    }

    public static void nekoLogPrintln(String message) {
        LOG.info(message);
    }

    public static BoxInstance newSingBoxInstance(String config) {
        return new BoxInstance(config);
    }

    /** Connects to the box's outbound, fetches the URL, returns the milliseconds it took; throws when it fails. */
    public static int urlTest(BoxInstance box, String url, int timeout) throws Exception {
        if (box == null || !box.isRunning()) throw new IllegalStateException("core not started");
        // Robolectric pauses System.nanoTime() in package libcore; java.time reads the real clock.
        Instant start = Instant.now();
        // The test goes through the box's outbound: a server that cannot be reached fails it.
        box.dialOutbound(timeout);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try {
            int code;
            try {
                code = connection.getResponseCode();
            } catch (java.net.SocketTimeoutException e) {
                // The core reports a timeout in its own words.
                throw new java.net.SocketTimeoutException("i/o timeout: " + e.getMessage());
            }
            if (code >= 400) throw new IOException("HTTP error code: " + code);
            try (InputStream in = connection.getInputStream()) {
                in.read(new byte[1024]);
            }
        } finally {
            connection.disconnect();
        }
        return (int) Math.max(1, Duration.between(start, Instant.now()).toMillis());
    }

    /** Sends a STUN binding request to host:port and reports the mapped address. */
    public static StunResult stunTest(String server) {
        try {
            int colon = server.lastIndexOf(':');
            if (server.trim().isEmpty() || colon <= 0) throw new IllegalArgumentException("invalid server: " + server);
            InetAddress host = InetAddress.getByName(server.substring(0, colon));
            int port = Integer.parseInt(server.substring(colon + 1));
            byte[] transaction = new byte[12];
            new SecureRandom().nextBytes(transaction);
            ByteBuffer request = ByteBuffer.allocate(20);
            request.putShort((short) 0x0001).putShort((short) 0).putInt(MAGIC_COOKIE).put(transaction);
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setSoTimeout(3000);
                socket.send(new DatagramPacket(request.array(), 20, host, port));
                byte[] buffer = new byte[1024];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                return new StunResult(true, "NAT mapping: " + mappedAddress(ByteBuffer.wrap(buffer, 0, packet.getLength()), transaction));
            }
        } catch (Exception e) {
            return new StunResult(false, e.toString());
        }
    }

    private static String mappedAddress(ByteBuffer response, byte[] transaction) throws IOException {
        if (response.remaining() < 20 || response.getShort() != 0x0101) throw new IOException("not a binding response");
        int length = response.getShort() & 0xFFFF;
        byte[] id = new byte[12];
        response.getInt();
        response.get(id);
        if (!Arrays.equals(id, transaction)) throw new IOException("transaction mismatch");
        int end = Math.min(response.limit(), 20 + length);
        while (response.position() + 4 <= end) {
            int type = response.getShort() & 0xFFFF;
            int attrLength = response.getShort() & 0xFFFF;
            int next = response.position() + ((attrLength + 3) & ~3);
            if (type == 0x0020 || type == 0x0001) {
                response.get();
                int family = response.get();
                int port = response.getShort() & 0xFFFF;
                if (family != 1) throw new IOException("only IPv4 is read");
                int address = response.getInt();
                if (type == 0x0020) {
                    port ^= MAGIC_COOKIE >>> 16;
                    address ^= MAGIC_COOKIE;
                }
                byte[] bytes = ByteBuffer.allocate(4).putInt(address).array();
                return InetAddress.getByAddress(bytes).getHostAddress() + ":" + port;
            }
            response.position(next);
        }
        throw new IOException("no mapped address");
    }
}
