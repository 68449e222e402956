// Replacement for the app's backends (update check, display-profile backend, licence server), run on this machine
// with the JDK's com.sun.net.httpserver. The app sends every API call as a POST of a JSON body to
// LocaleStore.primaryUrl()/secondaryUrl() + "?Rq=N" (api.result.ApiClient); the answer to request N is the file
// rq-N.json of the server's folder (404 without one), and the last body posted with N is kept as posted/rq-N.json.
// Any other GET serves the folder's file of that path (downloads). The licence server's part always refuses (403):
// the licence request (a POST without Rq, sync.AutoSyncBinding.fetchLicense) and the activation-key request (Rq=2).
// Start: java -cp <classes> server.BackendServer <folder> [port]; tests: BackendServer.start(folder) -> port, stop().
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    /** The activation-key request (KapWorker, the activation job): the licence server's, refused. */
    public static final int RQ_ACTIVATION = 2;

    private static final String JSON = "application/json; charset=utf-8";
    private static HttpServer server;
    private static File root;
    private static final Map<Integer, AtomicInteger> COUNTS = new ConcurrentHashMap<>();
    private static final AtomicInteger REFUSED = new AtomicInteger();

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 at a free port, answering from [dir]; returns the port. */
    public static synchronized int start(File dir) throws IOException {
        return start(dir, 0);
    }

    public static synchronized int start(File dir, int port) throws IOException {
        stop();
        root = dir;
        COUNTS.clear();
        REFUSED.set(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** How many requests with Rq=[rq] arrived since start. */
    public static int count(int rq) {
        AtomicInteger n = COUNTS.get(rq);
        return n == null ? 0 : n.get();
    }

    /** How many licence or activation requests were refused since start. */
    public static int refused() {
        return REFUSED.get();
    }

    /** The last body posted with Rq=[rq], or null. */
    public static String posted(int rq) throws IOException {
        File file = new File(root, "posted/rq-" + rq + ".json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Integer rq = rq(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (rq == null && "GET".equals(exchange.getRequestMethod()) && !path.equals("/")) {
                File file = new File(root, path.substring(1)).getCanonicalFile();
                boolean inside = file.getPath().startsWith(root.getCanonicalPath() + File.separator);
                send(exchange, inside && file.isFile() ? 200 : 404, inside && file.isFile() ? Files.readAllBytes(file.toPath()) : null, "application/octet-stream");
                return;
            }
            if (rq == null || rq == RQ_ACTIVATION) {
                REFUSED.incrementAndGet();
                if (rq != null) COUNTS.computeIfAbsent(rq, k -> new AtomicInteger()).incrementAndGet();
                send(exchange, 403, "{\"error\":\"refused\"}".getBytes(StandardCharsets.UTF_8), JSON);
                return;
            }
            COUNTS.computeIfAbsent(rq, k -> new AtomicInteger()).incrementAndGet();
            if (body.length > 0) {
                File posted = new File(root, "posted/rq-" + rq + ".json");
                posted.getParentFile().mkdirs();
                Files.write(posted.toPath(), body);
            }
            File answer = new File(root, "rq-" + rq + ".json");
            send(exchange, answer.isFile() ? 200 : 404, answer.isFile() ? Files.readAllBytes(answer.toPath()) : null, JSON);
        } finally {
            exchange.close();
        }
    }

    private static Integer rq(String query) {
        if (query == null) return null;
        for (String part : query.split("&")) {
            if (part.startsWith("Rq=")) {
                try {
                    return Integer.valueOf(part.substring(3));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data == null ? -1 : data.length);
        if (data != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: server.BackendServer <folder> [port]");
            System.exit(2);
        }
        int port = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("backend replacement on http://127.0.0.1:" + port + "/ serving " + new File(args[0]).getAbsolutePath());
    }
}
