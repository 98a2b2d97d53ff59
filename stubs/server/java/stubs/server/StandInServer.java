package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in server (not part of the app): replaces, on 127.0.0.1 and a free port, the servers
 * the app talks to. With the system property app.server set to url(), the app sends
 * https://host/path to url()/host/path (com.mg.base.ServerSetting), so requests are routed on
 * their first path segment, the real host, and then on the rest of the path. LeanCloud's SDK sends
 * absolute paths (/1.1/...), which arrive without the host and are routed on "1.1".
 *
 * Endpoints are added with route(host, path, endpoint); TranslationApis, OcrApis and LeanCloud add
 * theirs in the constructor.
 */
public class StandInServer {

    /** One endpoint: answers one request. */
    public interface Endpoint {
        void handle(Request request, Response response) throws IOException;
    }

    private final HttpServer http;
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private final LeanCloud leanCloud = new LeanCloud();

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newCachedThreadPool());
        new TranslationApis().addTo(this);
        new OcrApis().addTo(this);
        leanCloud.addTo(this);
    }

    /** Starts a server, for running it on its own: prints its address. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start();
        System.out.println(server.url());
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to set as app.server, such as http://127.0.0.1:41234. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public LeanCloud leanCloud() {
        return leanCloud;
    }

    /**
     * Adds an endpoint for requests to https://host/path (path without the leading slash); a path
     * ending in "/" takes every path under it.
     */
    public synchronized void route(String host, String path, Endpoint endpoint) {
        routes.put(host + "/" + path, endpoint);
    }

    private synchronized Endpoint find(String hostAndPath) {
        Endpoint exact = routes.get(hostAndPath);
        if (exact != null) {
            return exact;
        }
        String best = null;
        for (String key : routes.keySet()) {
            if (key.endsWith("/") && hostAndPath.startsWith(key) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response = new Response(exchange);
        try {
            String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            // A bare host (https://host) is routed as its root, host/.
            Endpoint endpoint = find(path.contains("/") ? path : path + "/");
            if (endpoint == null) {
                response.send(404, "text/plain", "no stand-in for " + path);
                return;
            }
            endpoint.handle(new Request(exchange, path), response);
        } catch (RuntimeException e) {
            response.send(500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** A request: method, path (host first), query and form parameters, body. */
    public static class Request {
        public final String method;
        public final String path;
        public final HttpExchange exchange;
        public final byte[] body;
        private final Map<String, List<String>> params = new LinkedHashMap<>();

        Request(HttpExchange exchange, String path) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.body = readAll(exchange.getRequestBody());
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(bodyText());
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        /** The first value of a query or form parameter, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null ? null : values.get(0);
        }

        /** Every value of a query or form parameter, in order. */
        public List<String> params(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** The reply to a request. */
    public static class Response {
        private final HttpExchange exchange;

        Response(HttpExchange exchange) {
            this.exchange = exchange;
        }

        public void send(int status, String contentType, String text) throws IOException {
            bytes(status, contentType + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public void bytes(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }

        public void json(int status, String json) throws IOException {
            send(status, "application/json", json);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A data file of stubs/server/resources as text. */
    static String resource(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + name);
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
