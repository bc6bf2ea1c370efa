// Stand-in for the app's server, JDK only: answers the three calls of the biz classes from
// companies.tsv beside it and serves the logos in this folder. Bought packages and the free-company
// trial are billing: none bought and not free, unless a test's own call sets them.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AppServer {
    private static final Path DIR = Paths.get("stubs/server");
    public static int boughtPackages;
    public static int free;
    private static HttpServer server;

    public static void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", AppServer::handle);
        server.start();
    }

    public static void stop() {
        server.stop(0);
        boughtPackages = 0;
        free = 0;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer = "{\"code\":404,\"msg\":\"no such call\"}";
        if (path.equals("/nearby/company")) {
            answer = nearby(exchange.getRequestURI().getQuery(), "http://" + exchange.getRequestHeaders().getFirst("Host") + "/logo/");
        } else if (path.equals("/mine/package/count")) {
            answer = "{\"code\":0,\"data\":{\"page\":0,\"total\":" + boughtPackages + ",\"count\":" + boughtPackages + "}}";
        } else if (path.equals("/shop/free")) {
            answer = "{\"code\":0,\"data\":{\"free\":" + free + "}}";
        }
        byte[] body = path.startsWith("/logo/") ? Files.readAllBytes(DIR.resolve(path.substring(6))) : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The companies of class_id within distance metres of the point, nearest first when sort is "distance", a page of 10. */
    private static String nearby(String rawQuery, String logoUrl) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        double latitude, longitude, distance;
        int page;
        try {
            latitude = Double.parseDouble(query.get("latitude"));
            longitude = Double.parseDouble(query.get("longitude"));
            distance = Double.parseDouble(query.get("distance"));
            page = Integer.parseInt(query.get("page"));
        } catch (RuntimeException e) {
            return "{\"code\":400,\"msg\":\"bad point\"}";
        }
        Stream<String[]> companies = Files.readAllLines(DIR.resolve("companies.tsv")).stream()
                .map(line -> line.split("\t", -1))
                .filter(c -> c[0].equals(query.get("class_id")) && metres(latitude, longitude, c) <= distance);
        if ("distance".equals(query.get("sort"))) {
            companies = companies.sorted(Comparator.comparingDouble(c -> metres(latitude, longitude, c)));
        }
        // What a company lacks (a store, a logo) is left out of its answer.
        return companies.skip(page * 10L).limit(10).map(c -> "{"
                + field("store_id", c[1]) + field("store_name", c[2]) + field("logo", c[3].isEmpty() ? "" : logoUrl + c[3])
                + field("company_id", c[4]) + field("address", c[5]) + field("latitude", c[6])
                + "\"longitude\":\"" + c[7] + "\"}").collect(Collectors.joining(",", "{\"code\":0,\"data\":[", "]}"));
    }

    /** Great-circle distance from the point to a company's position, in metres. */
    private static double metres(double latitude, double longitude, String[] company) {
        double lat1 = Math.toRadians(latitude), lat2 = Math.toRadians(Double.parseDouble(company[6]));
        double dLng = Math.toRadians(Double.parseDouble(company[7]) - longitude);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String field(String name, String value) {
        return value.isEmpty() ? "" : "\"" + name + "\":\"" + value + "\",";
    }
}
