package example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's config and stats servers, on 127.0.0.1 at a free port that it puts in the
 * system property "stub.port" (ShadowHurlStack sends the app's two hosts there).
 * all_data.php?pn=P answers P's line from configs.txt beside this folder, 404 for an unknown package;
 * add_data.php?pakage=P&amp;install=1|0 counts the report and answers "success", 400 without a package.
 */
public class StubServer {

    private final HttpServer server;
    private final Map<String, String> configs = new HashMap<>();
    /** Per package: installs, other starts. */
    private final Map<String, int[]> reports = new HashMap<>();

    public StubServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/server/configs.txt"), StandardCharsets.UTF_8)) {
            String[] parts = line.split(" ", 2);
            if (parts.length == 2) {
                configs.put(parts[0], parts[1]);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/all_data.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String config = configs.get(query(exchange).get("pn"));
                answer(exchange, config == null ? 404 : 200, config == null ? "unknown package" : config);
            }
        });
        server.createContext("/add_data.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = query(exchange);
                String pakage = query.get("pakage");
                if (pakage == null || pakage.isEmpty()) {
                    answer(exchange, 400, "no package");
                    return;
                }
                synchronized (reports) {
                    if (!reports.containsKey(pakage)) {
                        reports.put(pakage, new int[2]);
                    }
                    reports.get(pakage)["1".equals(query.get("install")) ? 0 : 1]++;
                }
                answer(exchange, 200, "success");
            }
        });
        server.start();
        System.setProperty("stub.port", String.valueOf(server.getAddress().getPort()));
    }

    /** Installs and other starts that the package reported. */
    public int[] reports(String pakage) {
        synchronized (reports) {
            return reports.containsKey(pakage) ? reports.get(pakage).clone() : new int[2];
        }
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
