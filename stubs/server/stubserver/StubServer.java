/*
 * Runs a loopback HTTP server on a port the system picks: start binds and starts it, url reports
 * that port, and stop shuts it down without waiting. Each request is recorded for requests()
 * before handle routes it by method and path and answers with JSON read from the data folder. For
 * a translation, a JSON body is merged over the query parameters before the dictionary lookup. Any
 * RuntimeException thrown while routing becomes a 400 error body.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Small working replacement for the two servers the app calls, serving the JSON files of a data
 * folder (stubs/data) on a free port of 127.0.0.1:
 * - the app's own backend (LearningEnglishService): GET /configuration, /features,
 * /features/{featureId}/episodes[?after=timeInsert] and /episodes/{episodeId};
 * - the Google Translate v2 API (GoogleTranslateService): GET /language/translate/v2/languages and
 * POST /language/translate/v2, which translates q into target word by word from
 * dictionary/{target}.json, keeping unknown words.
 * Files are read on every request, so a test may change them while the server runs.
 */
public final class StubServer {

    private static final Pattern WORD = Pattern.compile("\\p{L}+(?:'\\p{L}+)*");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final File dataDir;
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(File dataDir) {
        try {
            StubServer stubServer = new StubServer(dataDir);
            stubServer.server.start();
            return stubServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Every request served so far, as "METHOD path?query".
     */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) {
        StubServer stubServer = start(new File(args.length > 0 ? args[0] : "stubs/data"));
        System.out.println(stubServer.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        requests.add(method + " " + exchange.getRequestURI());
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        String[] parts = path.substring(1).split("/");
        try {
            if (method.equals("GET") && path.equals("/configuration")) {
                send(exchange, 200, read("configuration.json"));
            } else if (method.equals("GET") && path.equals("/features")) {
                send(exchange, 200, read("features.json"));
            } else if (method.equals("GET") && parts.length == 3 && parts[0].equals("features") && parts[2].equals("episodes")) {
                long after = params.containsKey("after") ? Long.parseLong(params.get("after")) : Long.MIN_VALUE;
                JsonArray episodes = new JsonArray();
                for (JsonElement episode : read("episodes.json").getAsJsonArray()) {
                    JsonObject obj = episode.getAsJsonObject();
                    if (obj.get("featureId").getAsString().equals(parts[1]) && obj.get("timeInsert").getAsLong() > after) {
                        episodes.add(obj);
                    }
                }
                send(exchange, 200, episodes);
            } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("episodes")) {
                for (JsonElement episode : read("episodes.json").getAsJsonArray()) {
                    if (episode.getAsJsonObject().get("id").getAsString().equals(parts[1])) {
                        send(exchange, 200, episode);
                        return;
                    }
                }
                send(exchange, 404, error(404, "Episode " + parts[1] + " not found."));
            } else if (method.equals("GET") && path.equals("/language/translate/v2/languages")) {
                send(exchange, 200, wrap("data", wrap("languages", read("languages.json"))));
            } else if (method.equals("POST") && path.equals("/language/translate/v2")) {
                translate(exchange, params);
            } else {
                send(exchange, 404, error(404, "Not found: " + path));
            }
        } catch (RuntimeException e) {
            // A malformed number or JSON body, or a field of the wrong type.
            send(exchange, 400, error(400, "Invalid value: " + e.getMessage()));
        }
    }

    private void translate(HttpExchange exchange, Map<String, String> params) throws IOException {
        // q and target come from the JSON body (or the query string).
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.joining("\n")).trim();
        if (body.startsWith("{")) {
            // Only one q is kept, because each field overwrites its map entry, and a JSON array of
            // several q values fails getAsString and ends as a 400. The Translate API instead
            // accepts repeated q and returns one translation for each.
            for (Map.Entry<String, JsonElement> field : gson.fromJson(body, JsonObject.class).entrySet()) {
                params.put(field.getKey(), field.getValue().getAsString());
            }
        }
        String text = params.get("q");
        String target = params.get("target");
        if (text == null || text.isEmpty() || target == null || target.isEmpty()) {
            send(exchange, 400, error(400, "Missing required field " + (text == null || text.isEmpty() ? "q" : "target") + "."));
            return;
        }
        String dictionary = "dictionary/" + target + ".json";
        JsonObject words = target.equals("en") || !new File(dataDir, dictionary).isFile()
                ? new JsonObject() : read(dictionary).getAsJsonObject();
        JsonObject translation = new JsonObject();
        translation.addProperty("translatedText", translate(text, words));
        // This is always en, and any source field is ignored, unlike the Translate API, which
        // detects the language of q.
        translation.addProperty("detectedSourceLanguage", "en");
        JsonArray translations = new JsonArray();
        translations.add(translation);
        send(exchange, 200, wrap("data", wrap("translations", translations)));
    }

    /**
     * Replaces each known word (looked up lower-cased), keeping everything else. A translated word
     * that starts a sentence and was capitalised starts with a capital too.
     */
    static String translate(String text, JsonObject dictionary) {
        Matcher matcher = WORD.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String word = matcher.group();
            JsonElement found = dictionary.get(word.toLowerCase());
            String translated = found == null ? word : found.getAsString();
            String before = text.substring(0, matcher.start()).trim();
            if (found != null && !translated.isEmpty() && Character.isUpperCase(word.charAt(0))
                    && (before.isEmpty() || ".!?".indexOf(before.charAt(before.length() - 1)) >= 0)) {
                translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(translated));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private JsonObject error(int code, String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        detail.addProperty("domain", "global");
        detail.addProperty("reason", code == 404 ? "notFound" : "required");
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        return wrap("error", error);
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject obj = new JsonObject();
        obj.add(name, value);
        return obj;
    }

    private JsonElement read(String name) throws IOException {
        String json = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return gson.fromJson(json, JsonElement.class);
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
