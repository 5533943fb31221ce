package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Replaces the app's API server, which can't be had, for the tests: a JDK HTTP server on
 * 127.0.0.1 that answers the app's form-encoded POSTs. It checks HTTP Basic auth, decrypts each
 * field with the app's key (as helper.CryptoHelper encrypts it), and computes every answer from
 * the request and its seed data (seed.json beside it). Users, reviews, push ids and added news
 * and media are kept in memory. Answers carry "status" ("true"/"false") and "msg".
 */
public class ApiServer {
    private static final byte[] KEY = "nC7vQ2xL9pR4tW8z".getBytes(StandardCharsets.UTF_8);

    private final HttpServer http;
    private final String auth;
    private final JsonObject seed;
    private final JsonArray users = new JsonArray(), pushIds = new JsonArray();
    private final JsonArray news, media, reviews;

    /** Failure answered as status "false" with the message. */
    private static class Fail extends Exception {
        Fail(String msg) {
            super(msg);
        }
    }

    public ApiServer(String username, String password) throws IOException {
        auth = "Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        seed = JsonParser.parseReader(new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        news = seed.getAsJsonArray("news");
        media = seed.getAsJsonArray("media");
        reviews = seed.getAsJsonArray("reviews");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Base URL for the app's RestApi builders. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /** The push ids registered so far, as {onesignal_user_id, onesignal_player_id, app_id, state_id}. */
    public JsonArray pushIds() {
        return pushIds;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject answer;
        if (!auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            code = 401;
            answer = status(false, "Unauthorized");
        } else {
            Map<String, String> form = new HashMap<>();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String path = ex.getRequestURI().getPath();
            try {
                answer = answer(path.substring(path.lastIndexOf('/') + 1), form);
                if (answer == null) {
                    code = 404;
                    answer = status(false, "Unknown method");
                }
            } catch (Fail e) {
                answer = status(false, e.getMessage());
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String method, Map<String, String> form) throws Fail {
        switch (method) {
            case "signup.php": {
                app(form);
                state(form);
                String signup = field(form, "signup");
                JsonObject user = first(users, u -> str(u, "signup").equals(signup));
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("user_id", String.valueOf(users.size() + 1));
                    user.addProperty("signup", signup);
                    users.add(user);
                }
                for (String key : new String[]{"name", "email", "image"}) {
                    user.addProperty(key, field(form, key));
                }
                JsonArray data = new JsonArray();
                data.add(pick(user, "user_id"));
                return list("Login Success", data);
            }
            case "one-signal.php": {
                JsonObject ids = new JsonObject();
                for (String key : new String[]{"onesignal_user_id", "onesignal_player_id"}) {
                    ids.addProperty(key, field(form, key));
                }
                ids.addProperty("app_id", app(form));
                ids.addProperty("state_id", str(state(form), "state_id"));
                pushIds.add(ids);
                return status(true, "Registered");
            }
            case "state-language.php":
                app(form);
                return list("States", project(seed.getAsJsonArray("states"), s -> true, "state_id", "state_name"));
            case "get_category.php": {
                app(form);
                JsonObject state = state(form);
                JsonObject settings = seed.getAsJsonObject("settings").deepCopy();
                settings.addProperty("other", str(state, "other"));
                JsonObject answer = status(true, "Settings");
                answer.add("settings", settings);
                answer.add("category", project(seed.getAsJsonArray("categories"), c -> true, "category_id", "category_name"));
                return answer;
            }
            case "feed-media.php": {
                String stateId = str(state(form), "state_id");
                JsonArray all = project(seed.getAsJsonArray("news_media"), m -> str(m, "state_id").equals(stateId),
                        "news_media_id", "news_media_name", "category");
                if (all.size() == 0) {
                    throw new Fail("No media found");
                }
                JsonObject left = all.get(0).getAsJsonObject(), right = all.get(all.size() > 1 ? 1 : 0).getAsJsonObject();
                JsonObject defaults = new JsonObject();
                defaults.addProperty("default_media_left", str(left, "news_media_id"));
                defaults.add("default_category_left", firstCategory(left));
                defaults.addProperty("default_media_right", str(right, "news_media_id"));
                defaults.add("default_category_right", firstCategory(right));
                JsonObject answer = list("Media", all);
                answer.add("default", defaults);
                return answer;
            }
            case "news-media-list.php": {
                String stateId = str(state(form), "state_id");
                return list("Media", project(seed.getAsJsonArray("news_media"), m -> str(m, "state_id").equals(stateId),
                        "news_media_id", "news_media_name"));
            }
            case "feed.php": {
                String mediaId = field(form, "news_media_id"), categoryId = field(form, "category_id");
                JsonObject medium = known(seed.getAsJsonArray("news_media"), "news_media_id", mediaId);
                if (first(medium.getAsJsonArray("category"), c -> str(c, "category_id").equals(categoryId)) == null) {
                    throw new Fail("Unknown category");
                }
                return list("Feed", project(seed.getAsJsonArray("feeds"), f -> str(f, "news_media_id").equals(mediaId)
                        && str(f, "category_id").equals(categoryId), "title", "description", "publish_date", "image", "url"));
            }
            case "news.php": {
                String stateId = str(state(form), "state_id"), categoryId = field(form, "category_id");
                known(seed.getAsJsonArray("categories"), "category_id", categoryId);
                return list("News", project(news, n -> str(n, "state_id").equals(stateId)
                        && str(n, "category_id").equals(categoryId), "news_id", "title", "description", "image"));
            }
            case "search-news.php": {
                String stateId = str(state(form), "state_id"), text = field(form, "search").toLowerCase();
                return list("News", project(news, n -> str(n, "state_id").equals(stateId) && (str(n, "title").toLowerCase()
                        .contains(text) || str(n, "description").toLowerCase().contains(text)), "news_id", "title", "description", "image"));
            }
            case "news-detail.php":
                return list("News", known(news, "news_id", field(form, "news_id")).getAsJsonArray("versions"));
            case "media.php": {
                String stateId = str(state(form), "state_id");
                return list("Media", mediaRows(m -> str(m, "state_id").equals(stateId)));
            }
            case "media-by-langauage.php": {
                String stateId = str(state(form), "state_id"), language = field(form, "language");
                return list("Media", mediaRows(m -> str(m, "state_id").equals(stateId) && str(m, "language").equalsIgnoreCase(language)));
            }
            case "media_detail.php": {
                JsonObject detail = mediaRow(known(media, "media_id", field(form, "media_id")), "media_id", "media_name", "image", "about");
                JsonObject answer = status(true, "Media");
                answer.add("data", detail);
                return answer;
            }
            case "media-language.php": {
                String stateId = str(state(form), "state_id");
                JsonArray languages = new JsonArray();
                for (JsonElement m : media) {
                    JsonObject row = new JsonObject();
                    row.addProperty("language", str(m.getAsJsonObject(), "language"));
                    if (str(m.getAsJsonObject(), "state_id").equals(stateId) && !languages.contains(row)) {
                        languages.add(row);
                    }
                }
                return list("Languages", languages);
            }
            case "add_media_review.php":
                return addReview(form, "media", known(media, "media_id", field(form, "media_id")), "media_id");
            case "add_news_review.php":
                return addReview(form, "news", known(news, "news_id", field(form, "news_id")), "news_id");
            case "review_list.php":
                return reviewList("media", str(known(media, "media_id", field(form, "media_id")), "media_id"));
            case "news-review-list.php":
                return reviewList("news", str(known(news, "news_id", field(form, "news_id")), "news_id"));
            case "add-news.php": {
                app(form);
                String stateId = str(state(form), "state_id");
                user(form);
                JsonArray items = json(form, "news");
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject(), added = new JsonObject(), version = new JsonObject();
                    if (str(item, "newstitel").isEmpty() || str(item, "newsdisc").isEmpty()) {
                        throw new Fail("Title and description are required");
                    }
                    added.addProperty("news_id", "n" + (news.size() + 1));
                    added.addProperty("state_id", stateId);
                    added.addProperty("category_id", "");
                    version.addProperty("news_media_name", str(item, "newsmedianame"));
                    for (String[] key : new String[][]{{"title", "newstitel"}, {"description", "newsdisc"}, {"image", "imgfile"}}) {
                        added.addProperty(key[0], str(item, key[1]));
                        version.addProperty(key[0], str(item, key[1]));
                    }
                    version.addProperty("publish_date", java.time.LocalDate.now().toString());
                    version.addProperty("url", "");
                    JsonArray versions = new JsonArray();
                    versions.add(version);
                    added.add("versions", versions);
                    news.add(added);
                }
                return status(true, items.size() + " News Added Successfully");
            }
            case "add-media.php": {
                app(form);
                String stateId = str(state(form), "state_id"), language = field(form, "language");
                user(form);
                JsonArray names = json(form, "media");
                for (JsonElement name : names) {
                    JsonObject added = new JsonObject();
                    added.addProperty("media_id", "m" + (media.size() + 1));
                    added.addProperty("state_id", stateId);
                    added.addProperty("media_name", name.getAsString());
                    added.addProperty("image", "");
                    added.addProperty("about", "");
                    added.addProperty("language", language);
                    media.add(added);
                }
                return status(true, names.size() + " Media Added Successfully");
            }
            default:
                return null;
        }
    }

    private JsonObject addReview(Map<String, String> form, String type, JsonObject item, String idKey) throws Fail {
        app(form);
        JsonObject user = user(form);
        int rating;
        try {
            rating = Integer.parseInt(field(form, "rating"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) {
            throw new Fail("Rating must be 1 to 5");
        }
        JsonObject review = new JsonObject();
        review.addProperty("type", type);
        review.addProperty("id", str(item, idKey));
        review.addProperty("name", str(user, "name"));
        review.addProperty("rating", String.valueOf(rating));
        review.addProperty("review", field(form, "review"));
        reviews.add(review);
        return status(true, "Thank you for your review");
    }

    private JsonObject reviewList(String type, String id) throws Fail {
        return list("Reviews", project(reviews, r -> str(r, "type").equals(type) && str(r, "id").equals(id), "name", "rating", "review"));
    }

    private JsonArray mediaRows(Predicate<JsonObject> filter) {
        JsonArray rows = new JsonArray();
        for (JsonElement m : media) {
            if (filter.test(m.getAsJsonObject())) {
                rows.add(mediaRow(m.getAsJsonObject(), "media_id", "media_name", "image"));
            }
        }
        return rows;
    }

    /** The media's fields plus its average "rating" and "total_review", from its reviews. */
    private JsonObject mediaRow(JsonObject m, String... keys) {
        JsonObject row = pick(m, keys);
        int count = 0, sum = 0;
        for (JsonElement r : reviews) {
            if (str(r.getAsJsonObject(), "type").equals("media") && str(r.getAsJsonObject(), "id").equals(str(m, "media_id"))) {
                count++;
                sum += Integer.parseInt(str(r.getAsJsonObject(), "rating"));
            }
        }
        row.addProperty("rating", count == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", (double) sum / count));
        row.addProperty("total_review", String.valueOf(count));
        return row;
    }

    private static JsonElement firstCategory(JsonObject medium) {
        return medium.getAsJsonArray("category").get(0).getAsJsonObject().get("category_id");
    }

    private String field(Map<String, String> form, String name) throws Fail {
        String value = form.get(name);
        if (value == null) {
            throw new Fail("Missing " + name);
        }
        try {
            byte[] all = Base64.getDecoder().decode(value);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(Arrays.copyOf(all, 16)));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("Invalid " + name);
        }
    }

    private JsonArray json(Map<String, String> form, String name) throws Fail {
        try {
            JsonArray items = JsonParser.parseString(field(form, name)).getAsJsonArray();
            if (items.size() > 0) {
                return items;
            }
        } catch (RuntimeException e) {
            // not a JSON list
        }
        throw new Fail("Invalid " + name);
    }

    private String app(Map<String, String> form) throws Fail {
        String appId = field(form, "app_id");
        if (!appId.equals(str(seed, "app_id"))) {
            throw new Fail("Unknown app");
        }
        return appId;
    }

    private JsonObject state(Map<String, String> form) throws Fail {
        return known(seed.getAsJsonArray("states"), "state_id", field(form, "state_id"));
    }

    private JsonObject user(Map<String, String> form) throws Fail {
        String userId = field(form, "user_id");
        JsonObject user = first(users, u -> str(u, "user_id").equals(userId));
        if (user == null) {
            throw new Fail("Please sign up first");
        }
        return user;
    }

    private static JsonObject known(JsonArray rows, String key, String value) throws Fail {
        JsonObject row = first(rows, r -> str(r, key).equals(value));
        if (row == null) {
            throw new Fail("Unknown " + key);
        }
        return row;
    }

    private static JsonObject first(JsonArray rows, Predicate<JsonObject> filter) {
        for (JsonElement e : rows) {
            if (filter.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray project(JsonArray rows, Predicate<JsonObject> filter, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(pick(e.getAsJsonObject(), keys));
            }
        }
        return out;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }

    private static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject status(boolean ok, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", String.valueOf(ok));
        answer.addProperty("msg", msg);
        return answer;
    }

    /** A list answer; an empty list is "false" with "No data found". */
    private static JsonObject list(String msg, JsonArray data) {
        JsonObject answer = status(data.size() > 0, data.size() > 0 ? msg : "No data found");
        answer.add("data", data);
        return answer;
    }
}
