// Stand-in for the products server that the app calls: its hosts end in .example and cannot be
// reached. It serves the products of stubs/products.json, the product icons of stubs/icons, and
// takes the questions that QuestionActivity sends. See README.md for how to start it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsServer {
    public static final int PAGE_SIZE = 5;
    // request parameter, and the list in each product of products.json that it is matched against
    private static final String[][] FILTERS = {
            {"career", "careers"}, {"term", "terms"}, {"amount", "amounts"}, {"categoryId", "categories"}};

    public final List<String> questions = Collections.synchronizedList(new ArrayList<String>());
    private final JsonArray products;
    private final HttpServer server;

    public ProductsServer(int port) throws IOException {
        products = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/products.json")),
                StandardCharsets.UTF_8), JsonArray.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/products", exchange -> answer(exchange, 200, products(exchange)));
        server.createContext("/question", exchange -> {
            String question = query(exchange).get("question");
            questions.add(question);
            System.out.println("question: " + question);
            answer(exchange, 200, "ok".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            Path icon = Paths.get("stubs/icons", Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.exists(icon)) {
                answer(exchange, 200, Files.readAllBytes(icon));
            } else {
                answer(exchange, 404, new byte[0]);
            }
        });
    }

    private byte[] products(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = query(exchange);
        JsonArray matching = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            boolean matches = true;
            for (String[] filter : FILTERS) {
                String value = query.get(filter[0]);
                JsonArray values = (JsonArray) product.remove(filter[1]);
                if (value != null && !value.isEmpty() && !values.contains(new JsonPrimitive(value))) {
                    matches = false;
                }
            }
            if (matches) {
                product.addProperty("icon", "http://" + exchange.getRequestHeaders().getFirst("Host")
                        + product.get("icon").getAsString());
                matching.add(product);
            }
        }
        String page = query.get("page");
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page)) * PAGE_SIZE;
        JsonArray pageOfProducts = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, matching.size()); i++) {
            pageOfProducts.add(matching.get(i));
        }
        return pageOfProducts.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String key = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ProductsServer productsServer = new ProductsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        productsServer.start();
        System.out.println("products server on http://127.0.0.1:" + productsServer.getPort());
    }
}
