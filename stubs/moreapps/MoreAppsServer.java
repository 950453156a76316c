// Stand-in for the more-apps console API: a loopback HTTP server that answers
// POST /console/api/api.php (form field account_name) from accounts.json beside this class, and
// serves the apps' icons from icons/.
package moreapps;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class MoreAppsServer {
    HttpServer server;

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/console/api/api.php", this::answerAppList);
        server.createContext("/icons/", this::answerIcon);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The account's apps, icon paths made absolute on this server; an unknown account gets none. */
    void answerAppList(HttpExchange exchange) throws IOException {
        String account = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && URLDecoder.decode(field[0], StandardCharsets.UTF_8).equals("account_name")) {
                account = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
            }
        }
        JsonObject accounts;
        try (InputStream in = MoreAppsServer.class.getResourceAsStream("accounts.json")) {
            accounts = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        JsonArray apps = new JsonArray();
        if (account != null && accounts.has(account)) {
            for (JsonElement element : accounts.getAsJsonArray(account)) {
                JsonObject app = element.getAsJsonObject().deepCopy();
                app.addProperty("Icon", base + app.get("Icon").getAsString());
                app.addProperty("IconNativ", base + app.get("IconNativ").getAsString());
                apps.add(app);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("MESSAGE", apps.size() > 0 ? "Apps of " + account : "No apps for account " + account);
        answer.add("DATA", apps);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    void answerIcon(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/icons/".length());
        try (InputStream in = MoreAppsServer.class.getResourceAsStream("icons/" + name)) {
            if (in == null) {
                send(exchange, 404, "text/plain", ("No icon " + name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
        }
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
