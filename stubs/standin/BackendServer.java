/*
 * Stand-in for the app's HTTP backends (the hosts that HttpPath, Api and im.http.HttpPath name),
 * which can't be had here. A small server on 127.0.0.1 at a free port; the JVM settings
 * http.proxyHost / http.proxyPort (useAsProxy) send every plain-http call of the app to it, so the
 * hosts in the code stay as they are and nothing leaves this machine. A request for
 * http://HOST[:PORT]/PATH is answered with the file DATA/HOST[_PORT]/PATH, or 404 when there is
 * none; each request (method, URL, body) is logged for a run or a test to read.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String url;
        public final String body;

        Request(String method, String url, String body) {
            this.method = method;
            this.url = url;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + url + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final HttpServer server;
    private final File data;
    private final List<Request> log = new CopyOnWriteArrayList<>();

    private BackendServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server that answers from the folder {@code data}. */
    public static BackendServer start(File data) throws IOException {
        return new BackendServer(data);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Points this JVM's plain-http connections at the server, and its https ones too, which then
     * fail here (no tunnel is offered) instead of leaving this machine.
     */
    public BackendServer useAsProxy() {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port()));
        }
        return this;
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        return log;
    }

    public void stop() {
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null
                ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                : exchange.getRequestHeaders().getFirst("Host");
        String url = "http://" + host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        log.add(new Request(exchange.getRequestMethod(), url,
                new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));

        File file = new File(new File(data, host.replace(':', '_')), uri.getPath());
        byte[] body;
        int status;
        if (file.isFile() && file.getCanonicalPath().startsWith(data.getCanonicalPath() + File.separator)) {
            body = Files.readAllBytes(file.toPath());
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName(), body));
        } else {
            body = ("no data file for " + url).getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name, byte[] body) {
        String text = new String(body, 0, Math.min(body.length, 16), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return "application/json;charset=utf-8";
        }
        String guessed = URLConnection.guessContentTypeFromName(name);
        return guessed != null ? guessed : "text/plain;charset=utf-8";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
