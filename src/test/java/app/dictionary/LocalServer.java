package app.dictionary;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

// An HTTP server on 127.0.0.1 for the tests: answers every path with one body and keeps the paths asked for
public final class LocalServer implements AutoCloseable {
    private final HttpServer server;
    private final List<String> requested = new ArrayList<>();

    public LocalServer(byte[] body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (requested) {
                requested.add(exchange.getRequestURI().getPath());
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    // The paths asked for so far, once there is one or five seconds have passed
    public List<String> awaitRequests() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            synchronized (requested) {
                if (!requested.isEmpty()) {
                    break;
                }
            }
            Thread.sleep(100);
        }
        synchronized (requested) {
            return new ArrayList<>(requested);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
