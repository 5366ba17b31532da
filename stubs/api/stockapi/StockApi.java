// Stand-in for the shop's stock API, which is not part of this code and can't be had here.
// JDK only; not compiled into the app. Run alone: java stubs/api/stockapi/StockApi.java [PORT]
// (8080 by default, as ApiConfig's default), or start it in-process with StockApi.start(0).
// It keeps one user, a few categories (one with no items) and items with closing quantities.
package stockapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockApi {
    static final String USER_NAME = "manager";
    static final String PASSWORD = "closing";
    static final String[][] CATEGORIES = {{"1", "Tiles"}, {"2", "Sanitary"}, {"3", "Adhesives"}};
    // ItemID, CategoryID, ItemCode, ItemName, closing pieces, closing boxes
    static final String[][] ITEMS = {
            {"1", "1", "T100", "Floor Tile White", "120", "12"},
            {"2", "1", "T200", "Wall Tile Blue", "80", "8"},
            {"3", "2", "S100", "Wash Basin", "15", "0"},
    };
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> answer(exchange, login(read(exchange))));
        server.createContext("/ClosingStock", exchange -> answer(exchange, closingStock(read(exchange))));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stock API stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    static boolean signedIn(Map<String, String> request) {
        return USER_NAME.equals(request.get("UserName")) && PASSWORD.equals(request.get("Password"));
    }

    static String login(Map<String, String> request) {
        if (!signedIn(request)) {
            return "{\"user\":null}";
        }
        StringJoiner categories = new StringJoiner(",", "[", "]");
        for (String[] c : CATEGORIES) {
            categories.add("{\"CategoryID\":" + c[0] + ",\"CategoryName\":\"" + c[1] + "\",\"DeleteStatus\":\"False\"}");
        }
        StringJoiner items = new StringJoiner(",", "[", "]");
        for (String[] i : ITEMS) {
            items.add("{\"ItemID\":" + i[0] + ",\"CategoryID\":" + i[1] + ",\"ItemCode\":\"" + i[2]
                    + "\",\"ItemName\":\"" + i[3] + "\",\"DeleteStatus\":\"False\"}");
        }
        return "{\"user\":{\"UserId\":1,\"UserName\":\"" + USER_NAME + "\",\"UserPassword\":\"" + PASSWORD
                + "\"},\"categories\":" + categories + ",\"items\":" + items + "}";
    }

    /** The closing stock of the items matching the category, code and name given; null when not signed in. */
    static String closingStock(Map<String, String> request) {
        if (!signedIn(request)) {
            return null;
        }
        String category = request.get("CategoryID");
        String code = request.getOrDefault("ItemCode", "");
        String name = request.getOrDefault("ItemName", "");
        StringJoiner rows = new StringJoiner(",", "[", "]");
        for (String[] i : ITEMS) {
            if ((category == null || category.equals(i[1])) && (code.isEmpty() || code.equals(i[2]))
                    && (name.isEmpty() || name.equals(i[3]))) {
                rows.add("{\"ItemCode\":\"" + i[2] + "\",\"ItemName\":\"" + i[3] + "\",\"ClosingPcsQty\":" + i[4]
                        + ",\"ClosingBoxQty\":" + i[5] + "}");
            }
        }
        return rows.toString();
    }

    /** The fields of a flat JSON object, each value as its text. */
    static Map<String, String> read(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        Matcher m = FIELD.matcher(body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        }
        return fields;
    }

    static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 401 : 200, json == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
