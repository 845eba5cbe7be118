/*
 * Stand-in for the vendor's product service (SurActivity's QUERY_URL), which can't be had here.
 * Run from the project's root: java stubs/ProductService.java
 * It listens on port 80, and GET /rest.php?q=TEXT answers {"docs":[...]}: each product of
 * stubs/products.tsv (a header of keys, then a product a line) of which some value contains TEXT,
 * ignoring case. An empty cell leaves that key out of the product.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ProductService {

    public static void main(String[] args) throws IOException {
        List<String> lines = Files.readAllLines(Path.of("stubs", "products.tsv"));
        String[] keys = lines.get(0).split("\t");
        List<String[]> products = lines.stream().skip(1).map(line -> line.split("\t", -1)).toList();

        HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
        server.createContext("/rest.php", exchange -> answer(exchange, keys, products));
        server.start();
        System.out.println("Product service listening on port 80");
    }

    private static void answer(HttpExchange exchange, String[] keys, List<String[]> products) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String text = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("q=")) {
                text = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
            }
        }
        StringBuilder json = new StringBuilder("{\"docs\":[");
        for (String[] product : products) {
            String match = text;
            if (Arrays.stream(product).noneMatch(value -> value.toLowerCase(Locale.ROOT).contains(match))) {
                continue;
            }
            json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
            String separator = "";
            for (int i = 0; i < keys.length; i++) {
                if (!product[i].isEmpty()) {
                    json.append(separator).append(quote(keys[i])).append(':').append(quote(product[i]));
                    separator = ",";
                }
            }
            json.append('}');
        }
        byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String value) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }
}
