// Stand-in for the app's backend (cannot be had): on 127.0.0.1 it serves a batch file, encrypted as
// the app's native helper does (mode 1), to any GET, and prints the stats POSTed to it, decrypted
// (mode 3). Usage: BackendServer <port> <batch file>
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.nekohasekai.sagernet.utils.NativeHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class BackendServer {
    private final HttpServer server;

    public BackendServer(int port, Path batchFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, batchFile));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange, Path batchFile) throws IOException {
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("stats " + exchange.getRequestURI().getPath() + ": " + NativeHelper.decrypt(posted, "", 3));
            body = new byte[0];
        } else {
            String batch = new String(Files.readAllBytes(batchFile), StandardCharsets.UTF_8);
            body = NativeHelper.encrypt(batch, "", 1).getBytes(StandardCharsets.UTF_8);
            System.out.println("served batch " + batchFile + " to " + exchange.getRemoteAddress());
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: BackendServer <port> <batch file>");
            System.exit(2);
        }
        // Reads and encrypts the batch once up front, so a missing file is told at once.
        NativeHelper.encrypt(Files.readString(Path.of(args[1])), "", 1);
        BackendServer backend = new BackendServer(Integer.parseInt(args[0]), Path.of(args[1]));
        backend.start();
        System.out.println("backend on http://127.0.0.1:" + backend.port() + "/ (batch: GET, stats: POST)");
    }
}
