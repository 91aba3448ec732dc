/*
 * Stand-in for the operator's sign-in server, which can't be had here: a plain HTTP server on
 * 127.0.0.1 that answers the SDK's sign-in GET with a JSON result. It signs nobody in.
 */
package app.login.stub;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SignInServer {

    private final HttpServer server;

    /** Starts listening on 127.0.0.1 at port (0: any free one). */
    public SignInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/auth", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            byte[] body;
            try {
                boolean ok = !query.getOrDefault("appKey", "").isEmpty() && !query.getOrDefault("packageName", "").isEmpty();
                String token = UUID.nameUUIDFromBytes((query.get("appKey") + "|" + query.get("packageName") + "|"
                        + query.get("authType") + "|" + query.get("autoAuthMode")).getBytes(StandardCharsets.UTF_8)).toString();
                body = new JSONObject()
                        .put("resultCode", ok ? 0 : 1)
                        .put("resultMsg", ok ? "success" : "appKey or packageName missing")
                        .put("resultData", ok ? token : "")
                        .put("traceId", UUID.randomUUID().toString())
                        .put("operatorType", "CU")
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to set as the system property app.login.auth.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/auth";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new SignInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }
}
