package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Part of the stand-in server (not of the app): the subset of LeanCloud's REST API (1.1) that the
 * app's SDK (cn.leancloud 6.5.0) calls, with the rows kept in memory and seeded from
 * leancloud.json ({"Class": [row, ...]}).
 *
 * - POST /1.1/classes/{class}: create a row; replies {objectId, createdAt}
 * - GET /1.1/classes/{class}?where=&order=&skip=&limit=&count=: query; replies {results[, count]}
 *   (where: equality, $ne, $gt, $gte, $lt, $lte, $in, $nin, $exists)
 * - GET /1.1/classes/{class}/{objectId}: one row
 * - PUT /1.1/classes/{class}/{objectId}: update (plain values, Increment, Delete); replies
 *   {objectId, updatedAt}
 *
 * The app's config row lives in a table named after the app's signature hash
 * (ChannelUtil.toTableName, "a" before a leading digit): whatever hash the app has, its table
 * starts with the seed's "_config" row.
 */
public class LeanCloud {

    private static final java.util.regex.Pattern CONFIG_TABLE = java.util.regex.Pattern.compile("a?[0-9a-f]{32}");

    private final Map<String, Map<String, JsonObject>> classes = new LinkedHashMap<>();
    private final JsonObject configRow;

    LeanCloud() {
        JsonObject seed = new JsonParser().parse(StandInServer.resource("leancloud.json")).getAsJsonObject();
        configRow = seed.getAsJsonObject("_config");
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getKey().startsWith("_")) {
                continue;
            }
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                insert(entry.getKey(), row.getAsJsonObject().deepCopy());
            }
        }
    }

    void addTo(StandInServer server) {
        server.route("1.1", "classes/", this::classes);
    }

    /** The rows of a class as stored, in insertion order. */
    public synchronized List<JsonObject> rows(String className) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(className).values()) {
            rows.add(row.deepCopy());
        }
        return rows;
    }

    private Map<String, JsonObject> table(String className) {
        Map<String, JsonObject> table = classes.get(className);
        if (table == null) {
            // Made before its first row goes in: insert asks for the table again.
            table = new LinkedHashMap<>();
            classes.put(className, table);
            if (CONFIG_TABLE.matcher(className).matches()) {
                insert(className, configRow.deepCopy());
            }
        }
        return table;
    }

    private static String now() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(new Date());
    }

    private JsonObject insert(String className, JsonObject row) {
        String id = row.has("objectId") ? row.get("objectId").getAsString()
                : UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        String time = now();
        row.addProperty("objectId", id);
        if (!row.has("createdAt")) {
            row.addProperty("createdAt", time);
        }
        if (!row.has("updatedAt")) {
            row.addProperty("updatedAt", row.get("createdAt").getAsString());
        }
        table(className).put(id, row);
        return row;
    }

    private synchronized void classes(StandInServer.Request req, StandInServer.Response res) throws IOException {
        String[] parts = req.path.split("/");
        // 1.1 / classes / {class} [/ {objectId}]
        if (parts.length < 3) {
            res.json(404, error(404, "Unknown path."));
            return;
        }
        String className = parts[2];
        String objectId = parts.length > 3 ? parts[3] : null;
        boolean fetchWhenSave = "true".equals(req.param("fetchWhenSave"));
        if (objectId == null && "POST".equals(req.method)) {
            JsonObject row = insert(className, applyTo(new JsonObject(), body(req)));
            JsonObject reply = fetchWhenSave ? row.deepCopy() : new JsonObject();
            reply.addProperty("objectId", row.get("objectId").getAsString());
            reply.addProperty("createdAt", row.get("createdAt").getAsString());
            res.json(201, reply.toString());
        } else if (objectId == null && "GET".equals(req.method)) {
            res.json(200, query(className, req).toString());
        } else if (objectId != null) {
            JsonObject row = table(className).get(objectId);
            if (row == null) {
                res.json(404, error(101, "Object not found."));
            } else if ("GET".equals(req.method)) {
                res.json(200, row.toString());
            } else if ("PUT".equals(req.method)) {
                applyTo(row, body(req));
                row.addProperty("updatedAt", now());
                JsonObject reply = fetchWhenSave ? row.deepCopy() : new JsonObject();
                reply.addProperty("objectId", objectId);
                reply.addProperty("updatedAt", row.get("updatedAt").getAsString());
                res.json(200, reply.toString());
            } else {
                res.json(405, error(405, "Method not allowed."));
            }
        } else {
            res.json(405, error(405, "Method not allowed."));
        }
    }

    private static JsonObject body(StandInServer.Request req) {
        String text = req.bodyText();
        return text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static String error(int code, String message) {
        JsonObject root = new JsonObject();
        root.addProperty("code", code);
        root.addProperty("error", message);
        return root.toString();
    }

    /** Sets the body's fields on the row; {"__op": "Increment" | "Delete"} values change it. */
    private static JsonObject applyTo(JsonObject row, JsonObject changes) {
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            String key = change.getKey();
            if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")) {
                continue;
            }
            JsonElement value = change.getValue();
            String op = value.isJsonObject() && value.getAsJsonObject().has("__op")
                    ? value.getAsJsonObject().get("__op").getAsString() : null;
            if ("Increment".equals(op)) {
                double old = row.has(key) ? row.get(key).getAsDouble() : 0;
                double sum = old + value.getAsJsonObject().get("amount").getAsDouble();
                row.add(key, sum == Math.rint(sum) ? new JsonPrimitive((long) sum) : new JsonPrimitive(sum));
            } else if ("Delete".equals(op)) {
                row.remove(key);
            } else {
                row.add(key, value);
            }
        }
        return row;
    }

    private JsonObject query(String className, StandInServer.Request req) {
        JsonObject where = req.param("where") == null || req.param("where").isEmpty()
                ? new JsonObject() : new JsonParser().parse(req.param("where")).getAsJsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(className).values()) {
            if (matches(row, where)) {
                found.add(row);
            }
        }
        String order = req.param("order");
        if (order != null && !order.isEmpty()) {
            for (int i = order.split(",").length - 1; i >= 0; i--) {
                String key = order.split(",")[i].trim();
                boolean descending = key.startsWith("-");
                String field = descending ? key.substring(1) : key;
                Comparator<JsonObject> byField = (a, b) -> compare(a.get(field), b.get(field));
                found.sort(descending ? byField.reversed() : byField);
            }
        }
        int total = found.size();
        int skip = req.param("skip") == null ? 0 : Integer.parseInt(req.param("skip"));
        int limit = req.param("limit") == null ? 100 : Integer.parseInt(req.param("limit"));
        JsonArray results = new JsonArray();
        for (int i = skip; i < found.size() && results.size() < limit; i++) {
            results.add(found.get(i).deepCopy());
        }
        JsonObject root = new JsonObject();
        root.add("results", results);
        if ("1".equals(req.param("count"))) {
            root.addProperty("count", total);
        }
        return root;
    }

    private static boolean matches(JsonObject row, JsonObject where) {
        for (Map.Entry<String, JsonElement> condition : where.entrySet()) {
            JsonElement actual = row.get(condition.getKey());
            JsonElement wanted = condition.getValue();
            if (wanted.isJsonObject() && hasOperator(wanted.getAsJsonObject())) {
                for (Map.Entry<String, JsonElement> op : wanted.getAsJsonObject().entrySet()) {
                    if (!test(op.getKey(), actual, op.getValue())) {
                        return false;
                    }
                }
            } else if (actual == null || compare(actual, wanted) != 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasOperator(JsonObject o) {
        for (String key : o.keySet()) {
            if (key.startsWith("$")) {
                return true;
            }
        }
        return false;
    }

    private static boolean test(String op, JsonElement actual, JsonElement value) {
        switch (op) {
            case "$ne":
                return actual == null || compare(actual, value) != 0;
            case "$gt":
                return actual != null && compare(actual, value) > 0;
            case "$gte":
                return actual != null && compare(actual, value) >= 0;
            case "$lt":
                return actual != null && compare(actual, value) < 0;
            case "$lte":
                return actual != null && compare(actual, value) <= 0;
            case "$in":
            case "$nin":
                boolean in = false;
                for (JsonElement e : value.getAsJsonArray()) {
                    in |= actual != null && compare(actual, e) == 0;
                }
                return op.equals("$in") == in;
            case "$exists":
                return (actual != null) == value.getAsBoolean();
            default:
                return false;
        }
    }

    /** Numbers by value, everything else by its JSON text. */
    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()
                && a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        String sa = a.isJsonPrimitive() ? a.getAsString() : a.toString();
        String sb = b.isJsonPrimitive() ? b.getAsString() : b.toString();
        return sa.compareTo(sb);
    }
}
