// Stand-in for the app's API server, which is not available: serves, from data.txt beside it, the
// home list in pages (code 10006 past the last page), the header's hot products and news, and a
// goods' coupon link (code 404 for an unknown goodsId). No build step:
//   java stubs/server/ApiServer.java [port, 0 for any free one]
// It prints "port N" once it listens on 127.0.0.1, then each request it gets.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    static final int PAGE_SIZE = 8;

    public static void main(String[] args) throws Exception {
        Map<String, List<String>> data = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("stubs/server/data.txt"))) {
            String[] kindValue = line.split(" ", 2);
            data.computeIfAbsent(kindValue[0], k -> new ArrayList<>()).add(kindValue[1]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestURI());
            String query = URLDecoder.decode(String.valueOf(exchange.getRequestURI().getRawQuery()), StandardCharsets.UTF_8);
            String value = query.substring(query.indexOf('=') + 1);
            String body = "{\"code\":404}";
            switch (exchange.getRequestURI().getPath()) {
                case "/home/list":
                    List<String> items = data.get("item");
                    int from = (Integer.parseInt(value) - 1) * PAGE_SIZE;
                    body = from >= items.size() ? "{\"code\":10006}" : "{\"code\":200,\"data\":{\"hotScenic\":["
                            + String.join(",", items.subList(from, Math.min(from + PAGE_SIZE, items.size()))) + "]}}";
                    break;
                case "/home/header":
                    body = "{\"code\":200,\"data\":{\"hotProducts\":[" + String.join(",", data.get("hot"))
                            + "],\"news\":[" + String.join(",", data.get("news")) + "]}}";
                    break;
                case "/coupon":
                    for (String link : data.get("link")) {
                        if (link.startsWith(value + " ")) {
                            body = "{\"code\":200,\"data\":\"" + link.substring(value.length() + 1) + "\"}";
                        }
                    }
                    break;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("port " + server.getAddress().getPort());
    }
}
