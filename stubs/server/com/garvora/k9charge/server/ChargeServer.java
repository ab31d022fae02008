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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ChargeServer {

    /** The setting NetWorkUtils reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "k9charge.baseUrl";
    /** The setting the OSS client's endpoint is read from. */
    public static final String OSS_POINT_PROPERTY = "k9charge.ossPoint";

    private static HttpServer server;
    private static ExecutorService executor;
    private static ChargeService service;
    /** Objects put through the OSS API, by "bucket/object key". */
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
        } catch (IOException e) {
            throw new IllegalStateException("server did not start", e);
        }
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(BASE_URL_PROPERTY, host + "/");
        System.setProperty(OSS_POINT_PROPERTY, host);
        log("listening on " + host + "/");
        return host + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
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
            } else {
                oss(exchange, method, path, body);
            }
        } catch (RuntimeException e) {
            log("failed: " + e);
            send(exchange, 500, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    /**
     * The OSS object API as the OSS SDK uses it against an IP endpoint: PUT /bucket/key keeps the
     * bytes and answers an ETag, GET /bucket/key gives them back (the avatar URL points there).
     */
    private static void oss(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if ("PUT".equals(method) && path.contains("/")) {
            objects.put(path, body);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            log("PUT /" + path + " stored " + body.length + " bytes");
            send(exchange, 200, new byte[0]);
        } else if (("GET".equals(method) || "HEAD".equals(method)) && objects.containsKey(path)) {
            byte[] data = objects.get(path);
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
            send(exchange, 200, "HEAD".equals(method) ? new byte[0] : data);
        } else {
            send(exchange, 404, new byte[0]);
        }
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
