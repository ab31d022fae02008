/*
 * Stands in for the K9 Charge service behind Common.BASE_URL (a server that commands chargers,
 * which does not run here) and for the OSS bucket the avatar is put into. A JDK HttpServer on
 * 127.0.0.1 answers every path the view models call, from the in-memory state of ChargeService,
 * seeded from seed.json beside this file. No SMS is sent: each verify code is printed in this
 * log. WeChat and Alipay payments stay unpaid; only a test's call to markPaid pays one.
 */
package com.garvora.k9charge.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class ChargeServer {

    /** The setting NetWorkUtils reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "k9charge.baseUrl";
    /** The setting the OSS client's endpoint is read from, and the endpoint it is given. */
    public static final String OSS_POINT_PROPERTY = "k9charge.ossPoint";
    static final String OSS_POINT = "http://oss.k9charge.invalid";

    private static HttpServer server;
    private static ServerSocket ossProxy;
    private static ExecutorService executor;
    private static ChargeService service;
    /** Objects put through the OSS API, by their key. */
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private ChargeServer() {
    }

    /** Starts on a free port with fresh seeded state; see {@link #start(int)}. */
    public static String start() {
        return start(0);
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free one) with state freshly read from the
     * seed, points the settings k9charge.baseUrl and k9charge.ossPoint at it and returns the base
     * URL, ending in "/". A server already running is stopped first.
     * <p>
     * The OSS SDK takes an endpoint that resolves (under Robolectric any host name that does) for
     * an IP, and then wants a Host header the app never sets. So the bucket gets a host name that
     * resolves nowhere, and until stop the JVM's plain-HTTP proxy (http.proxyHost) is a listener
     * of this server that answers those requests as OSS does (the SDK reads "ETag" and
     * "x-oss-request-id" by their exact case, which the JDK's HttpServer does not keep).
     */
    public static synchronized String start(int port) {
        stop();
        try {
            service = new ChargeService();
            objects.clear();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", ChargeServer::handle);
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.start();
            ossProxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
            executor.execute(ChargeServer::acceptOss);
        } catch (IOException e) {
            throw new IllegalStateException("server did not start", e);
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, base);
        System.setProperty(OSS_POINT_PROPERTY, OSS_POINT);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ossProxy.getLocalPort()));
        log("listening on " + base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            try {
                ossProxy.close();
            } catch (IOException ignored) {
                // Closing is all that is wanted.
            }
            executor.shutdownNow();
            server = null;
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            log("stopped");
        }
    }

    /**
     * Test only: marks the WeChat or Alipay payment of this order number paid, as the payment
     * service's notice would (a charge order becomes chargeable, a recharge reaches the balance,
     * a member package opens). Returns false when no unpaid payment has that number.
     */
    public static boolean markPaid(String orderId) {
        return service != null && service.markPaid(orderId);
    }

    /**
     * Test only: makes this order placed the given whole seconds before now. Returns false when
     * no order has that number.
     */
    public static boolean ageOrder(String orderId, int seconds) {
        return service != null && service.ageOrder(orderId, seconds);
    }

    /** The last verify code this server printed for the phone number, null if none. */
    public static String sentCode(String phone) {
        return service == null ? null : service.sentCode(phone);
    }

    static void log(String line) {
        System.out.println("[k9charge-server] " + line);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("app/") || path.startsWith("common/") || path.startsWith("v1/")) {
                ChargeService.Reply reply = service.call(method, path, exchange.getRequestURI().getRawQuery(),
                        new String(body, StandardCharsets.UTF_8), exchange.getRequestHeaders().getFirst("token"));
                log(method + " /" + path + " -> " + reply.status + " " + reply.resCode);
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                send(exchange, reply.status, reply.body.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && objects.containsKey(path)) {
                // An object put through OSS, such as the avatar.
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
                send(exchange, 200, objects.get(path));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            log("failed: " + e);
            send(exchange, 500, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    private static void acceptOss() {
        while (!ossProxy.isClosed()) {
            try {
                Socket socket = ossProxy.accept();
                executor.execute(() -> oss(socket));
            } catch (IOException | RejectedExecutionException e) {
                return;
            }
        }
    }

    /**
     * The OSS object API as the SDK uses it, for requests proxied here: PUT http://host/key keeps
     * the bytes by their key and answers their ETag; GET gives them back.
     */
    private static void oss(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            for (String request; (request = line(in)) != null && !request.isEmpty(); ) {
                String[] parts = request.split(" ");
                String key = URI.create(parts[1]).getPath().replaceFirst("^/+", "");
                int length = 0;
                for (String header; !(header = line(in)).isEmpty(); ) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                byte[] body = in.readNBytes(length);
                String head = "x-oss-request-id: " + Long.toHexString(System.nanoTime()) + "\r\n";
                byte[] answer = new byte[0];
                if ("PUT".equals(parts[0])) {
                    objects.put(key, body);
                    head = "HTTP/1.1 200 OK\r\n" + head + "ETag: \"" + md5(body) + "\"\r\n";
                    log("PUT " + parts[1] + " stored " + body.length + " bytes");
                } else if ("GET".equals(parts[0]) && objects.containsKey(key)) {
                    answer = objects.get(key);
                    head = "HTTP/1.1 200 OK\r\n" + head;
                } else {
                    head = "HTTP/1.1 404 Not Found\r\n" + head;
                }
                out.write((head + "Content-Length: " + answer.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(answer);
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            log("OSS request failed: " + e);
        }
    }

    /** One header line, without its CRLF; null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void send(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
