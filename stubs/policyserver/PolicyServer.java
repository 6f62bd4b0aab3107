package policyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the policy server behind api/getPolicyInfo: answers a form POST with the page of
 * the given umengid from its own table ({"code":200,"obj":{"pageUrl":...}}); an unknown umengid
 * answers code 404. Listens on 127.0.0.1; run with the port as its argument (8090 if none).
 */
public final class PolicyServer {

    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("facetune.camera.watch", "privacy-policy.html");
        PAGES.put("facetune.camera.watch.UserRule", "user-agreement.html");
    }

    private PolicyServer() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getPolicyInfo", PolicyServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        String page = "POST".equals(exchange.getRequestMethod()) ? PAGES.get(form.get("umengid")) : null;
        String json = page == null
                ? "{\"code\":404,\"msg\":\"unknown umengid\",\"obj\":null}"
                : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page + "\"}}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        System.out.println("policy server on http://127.0.0.1:" + port + "/");
    }
}
