// Stand-in for the shop server that the app calls (the real one can't be had here): serves the
// endpoints of ServerURL that the product page calls, doing their work from the data files in a
// folder given at start.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public final class ShopServer {

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, dataDir));
        server.setExecutor(null); // default executor: nothing is left running after stop()
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        HttpServer server = start(port, dataDir);
        System.out.println("Shop server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static void handle(HttpExchange exchange, Path dataDir) throws IOException {
        try (exchange) {
            String body;
            try {
                body = answer(exchange.getRequestURI().getPath(), readForm(exchange), dataDir);
            } catch (NoSuchFileException | IllegalArgumentException e) { // missing file, bad data
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Returns the JSON answer for a path, or null when the path is unknown. */
    private static String answer(String path, Map<String, String> form, Path dataDir) throws IOException {
        switch (path) {
            case "/900_AndroidAppCaps.php":
                return Files.readString(dataDir.resolve("caps.json"), StandardCharsets.UTF_8);
            case "/104_FrameConfig_Android.php":
                return Files.readString(dataDir.resolve("frame_config.json"), StandardCharsets.UTF_8);
            case "/991_SupportedCountries.php":
                return Files.readString(dataDir.resolve("countries.json"), StandardCharsets.UTF_8);
            case "/9972_GetReward.php":
                return reward(load(dataDir.resolve("rewards.properties")), field(form, "user_id"));
            case "/103_getCartNum.php":
                return cartNum(load(dataDir.resolve("accounts.properties")),
                        field(form, "umail"), field(form, "upwd"));
            case "/992_PostCodeCheck.php":
                return postCode(load(dataDir.resolve("postcodes.properties")),
                        field(form, "country_code"), field(form, "post_code"));
            default:
                return null;
        }
    }

    private static String reward(Properties rewards, String userId) {
        String value = rewards.getProperty(userId.trim(), "0").trim();
        return "{\"num\":" + (value.matches("\\d+") ? value : "0") + "}";
    }

    private static String cartNum(Properties accounts, String mail, String password) {
        String wanted = mail.trim();
        for (String email : accounts.stringPropertyNames()) {
            if (!email.trim().equalsIgnoreCase(wanted)) {
                continue;
            }
            String[] parts = accounts.getProperty(email).split(",", 2);
            if (parts.length == 2 && parts[0].equals(password)) {
                return "{\"flag\":0,\"num\":" + Integer.parseInt(parts[1].trim()) + "}";
            }
        }
        return "{\"flag\":1}";
    }

    private static String postCode(Properties formats, String country, String sent) {
        String code = sent.trim().toUpperCase(Locale.ROOT);
        String list = formats.getProperty(country.trim().toUpperCase(Locale.ROOT));
        if (list != null) {
            for (String format : list.split("\\|")) {
                if (fits(code, format.trim())) {
                    return "{\"flag\":0,\"result\":\"" + escape(code) + "\"}";
                }
            }
        }
        return "{\"flag\":1,\"result\":\"" + escape(sent) + "\"}";
    }

    private static boolean fits(String code, String format) {
        if (code.length() != format.length()) {
            return false;
        }
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            char f = format.charAt(i);
            boolean ok = f == '9' ? c >= '0' && c <= '9' : f == 'A' ? c >= 'A' && c <= 'Z' : c == f;
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private static String field(Map<String, String> form, String name) {
        return form.getOrDefault(name, "");
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void parse(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
