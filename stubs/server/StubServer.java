// Stand-in for the app's API server: serves resources/config from data.json (Bearer key check on /api) and images/files.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;

public class StubServer {
    private static final int PAGE = 4;

    public static HttpServer start(int port, String keyName, String keyValue) throws IOException {
        return start(port, keyName, keyValue, "stubs/server");
    }

    public static HttpServer start(int port, String keyName, String keyValue, String dataDir) throws IOException {
        Path dir = Paths.get(dataDir);
        JsonObject data = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
        JsonArray all = data.getAsJsonArray("resources");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", ex -> {
            try (ex) {
                String path = ex.getRequestURI().getPath();
                if (!"GET".equals(ex.getRequestMethod())) { ex.sendResponseHeaders(405, -1); return; }
                if (path.startsWith("/images/") || path.startsWith("/files/")) {
                    int cut = path.indexOf('/', 1);
                    String name = path.substring(cut + 1);
                    Path f = dir.resolve(path.substring(1, cut)).resolve(name.isEmpty() ? "?" : name);
                    if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !Files.isRegularFile(f)) {
                        ex.sendResponseHeaders(404, -1); return;
                    }
                    byte[] b = Files.readAllBytes(f);
                    ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
                    ex.sendResponseHeaders(200, b.length);
                    ex.getResponseBody().write(b);
                    return;
                }
                if (!path.startsWith("/api/")) { ex.sendResponseHeaders(404, -1); return; }
                if (!("Bearer " + keyValue).equals(ex.getRequestHeaders().getFirst(keyName))) { ex.sendResponseHeaders(401, -1); return; }
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                JsonElement out;
                switch (path) {
                    case "/api/config" -> out = data.get("config");
                    case "/api/search" -> {
                        String t = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                        JsonArray r = new JsonArray();
                        if (!t.isEmpty()) for (JsonElement e : all) {
                            JsonObject o = e.getAsJsonObject();
                            if (o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(t)
                                    || o.get("desc").getAsString().toLowerCase(Locale.ROOT).contains(t)) r.add(o);
                        }
                        out = r;
                    }
                    case "/api/resources" -> {
                        int page;
                        try { page = Integer.parseInt(q.get("page")); } catch (NumberFormatException e) { page = 0; }
                        if (page < 1) { ex.sendResponseHeaders(400, -1); return; }
                        List<JsonElement> of = new ArrayList<>();
                        for (JsonElement e : all) if (e.getAsJsonObject().get("type").getAsString().equals(q.get("type"))) of.add(e);
                        JsonArray r = new JsonArray();
                        for (int i = (page - 1) * PAGE; i < Math.min(of.size(), page * PAGE); i++) r.add(of.get(i));
                        out = r;
                    }
                    default -> { ex.sendResponseHeaders(404, -1); return; }
                }
                byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = args.length > 3 ? start(Integer.parseInt(args[0]), args[1], args[2], args[3])
                : start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }
}
