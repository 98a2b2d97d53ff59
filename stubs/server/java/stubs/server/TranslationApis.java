package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubs.WordList;

/**
 * Part of the stand-in server (not of the app): the translation APIs the app's engines reach, in
 * the request and reply shapes the engines build and parse. Each translates word by word from the
 * word list (words.tsv, see stubs.WordList). Keys and signatures are checked against the accounts
 * in accounts.json, as the real services do, with their error replies.
 *
 * - translate.googleapis.com translate_a/single: the free Google endpoint (engine 2)
 * - translation.googleapis.com language/translate/v2: the paid Google API (engine 9)
 * - fanyi-api.baidu.com api/trans/vip/translate: the Baidu API (engine 16)
 * - openapi.youdao.com v2/api: the Youdao batch API (engines 22 and 23)
 * - translator.example api/baidu/translate, api/youdao/translate: the app's own server (engine 1)
 */
class TranslationApis {

    private final WordList words = WordList.get();
    private final JsonObject accounts = new JsonParser().parse(StandInServer.resource("accounts.json")).getAsJsonObject();

    void addTo(StandInServer server) {
        server.route("translate.googleapis.com", "translate_a/single", this::googleFree);
        server.route("translation.googleapis.com", "language/translate/v2", this::googleCloud);
        server.route("fanyi-api.baidu.com", "api/trans/vip/translate", this::baidu);
        server.route("openapi.youdao.com", "v2/api", this::youdao);
        server.route("translator.example", "api/baidu/translate", this::appServer);
        server.route("translator.example", "api/youdao/translate", this::appServer);
    }

    /** The secret of an account of this service, or null for an unknown account. */
    private String secret(String host, String account) {
        JsonObject service = accounts.getAsJsonObject(host);
        JsonElement secret = account == null || service == null ? null : service.get(account);
        return secret == null ? null : secret.getAsString();
    }

    /** Lines of a text, each keeping its line break. */
    private static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("(?<=\n)")) {
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** [[[translation, source, null, null, 10], ...], null, source language] */
    private void googleFree(StandInServer.Request req, StandInServer.Response res) throws IOException {
        String q = req.param("q");
        String tl = req.param("tl");
        if (q == null || !words.knows(tl)) {
            res.send(400, "text/html", "Error 400 (Bad Request)");
            return;
        }
        JsonArray sentences = new JsonArray();
        for (String line : lines(q)) {
            JsonArray sentence = new JsonArray();
            sentence.add(words.translate(line, req.param("sl"), tl));
            sentence.add(line);
            sentence.add(JsonNull.INSTANCE);
            sentence.add(JsonNull.INSTANCE);
            sentence.add(10);
            sentences.add(sentence);
        }
        JsonArray root = new JsonArray();
        root.add(sentences);
        root.add(JsonNull.INSTANCE);
        // The source language is always "en" here, whatever sl or the text is, unlike the Google
        // endpoint, which reports the language it detected.
        root.add("en");
        res.json(200, root.toString());
    }

    /** {"data":{"translations":[{"translatedText":...}]}} or {"error":{...}} */
    private void googleCloud(StandInServer.Request req, StandInServer.Response res) throws IOException {
        if (secret("translation.googleapis.com", req.param("key")) == null) {
            res.json(400, googleError("API key not valid. Please pass a valid API key."));
            return;
        }
        JsonObject body = new JsonParser().parse(req.bodyText()).getAsJsonObject();
        String target = body.has("target") ? body.get("target").getAsString() : null;
        if (!words.knows(target)) {
            res.json(400, googleError("Invalid Value"));
            return;
        }
        String source = body.has("source") ? body.get("source").getAsString() : null;
        JsonElement q = body.get("q");
        JsonArray texts = q == null ? new JsonArray() : q.isJsonArray() ? q.getAsJsonArray() : single(q);
        JsonArray translations = new JsonArray();
        for (JsonElement text : texts) {
            JsonObject translation = new JsonObject();
            // Each translation gets only translatedText, while the Google API also returns
            // detectedSourceLanguage for a request that gives no source; this stub never adds it.
            translation.addProperty("translatedText", words.translate(text.getAsString(), source, target));
            translations.add(translation);
        }
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject root = new JsonObject();
        root.add("data", data);
        res.json(200, root.toString());
    }

    private static JsonArray single(JsonElement e) {
        JsonArray array = new JsonArray();
        array.add(e);
        return array;
    }

    private static String googleError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", 400);
        error.addProperty("message", message);
        error.addProperty("status", "INVALID_ARGUMENT");
        JsonObject root = new JsonObject();
        root.add("error", error);
        return root.toString();
    }

    /** {"from","to","trans_result":[{"src","dst"}]} (one per line) or {"error_code","error_msg"} */
    private void baidu(StandInServer.Request req, StandInServer.Response res) throws IOException {
        String appid = req.param("appid");
        String q = req.param("q");
        String secret = secret("fanyi-api.baidu.com", appid);
        if (secret == null) {
            res.json(200, baiduError("52003", "UNAUTHORIZED USER"));
        } else if (q == null || q.isEmpty() || req.param("salt") == null) {
            res.json(200, baiduError("54000", "PARAM_IS_EMPTY"));
        } else if (!digest("MD5", appid + q + req.param("salt") + secret).equals(req.param("sign"))) {
            res.json(200, baiduError("54001", "Invalid Sign"));
        } else if (!words.knows(req.param("to"))) {
            res.json(200, baiduError("58001", "INVALID_TO_PARAM"));
        } else {
            JsonArray results = new JsonArray();
            for (String line : q.split("\n")) {
                JsonObject result = new JsonObject();
                result.addProperty("src", line);
                result.addProperty("dst", words.translate(line, req.param("from"), req.param("to")));
                results.add(result);
            }
            JsonObject root = new JsonObject();
            // The from field is always "en" here, even when the request asks for another source
            // language or auto, unlike the Baidu API, which returns the source language it used
            // (the detected one for auto).
            root.addProperty("from", "en");
            root.addProperty("to", req.param("to"));
            root.add("trans_result", results);
            res.json(200, root.toString());
        }
    }

    static String baiduError(String code, String message) {
        JsonObject root = new JsonObject();
        root.addProperty("error_code", code);
        root.addProperty("error_msg", message);
        return root.toString();
    }

    /** {"errorCode":"0","translateResults":[{"query","translation","type"}],"requestId"} */
    private void youdao(StandInServer.Request req, StandInServer.Response res) throws IOException {
        String appKey = req.param("appKey");
        List<String> queries = req.params("q");
        String secret = secret("openapi.youdao.com", appKey);
        String input = String.join("", queries);
        if (input.length() > 20) {
            input = input.substring(0, 10) + input.length() + input.substring(input.length() - 10);
        }
        JsonObject root = new JsonObject();
        if (secret == null) {
            root.addProperty("errorCode", "108");
        } else if (queries.isEmpty()) {
            root.addProperty("errorCode", "101");
        } else if (!digest("SHA-256", appKey + input + req.param("salt") + req.param("curtime") + secret).equals(req.param("sign"))) {
            root.addProperty("errorCode", "202");
        } else if (!words.knows(req.param("to"))) {
            root.addProperty("errorCode", "102");
        } else {
            JsonArray results = new JsonArray();
            for (String query : queries) {
                JsonObject result = new JsonObject();
                result.addProperty("query", query);
                result.addProperty("translation", words.translate(query, req.param("from"), req.param("to")));
                result.addProperty("type", "auto2" + req.param("to"));
                results.add(result);
            }
            root.addProperty("errorCode", "0");
            root.add("translateResults", results);
            root.addProperty("requestId", UUID.randomUUID().toString());
        }
        res.json(200, root.toString());
    }

    /** The app's server: {"fl","tl","q":[...]} gives {"code":200,"texts":[...]} */
    private void appServer(StandInServer.Request req, StandInServer.Response res) throws IOException {
        JsonObject body = new JsonParser().parse(req.bodyText()).getAsJsonObject();
        String tl = body.has("tl") ? body.get("tl").getAsString() : null;
        String fl = body.has("fl") ? body.get("fl").getAsString() : null;
        JsonObject root = new JsonObject();
        if (!words.knows(tl)) {
            root.addProperty("code", 400);
            root.addProperty("errorMessage", "unsupported target language: " + tl);
        } else {
            JsonArray texts = new JsonArray();
            for (JsonElement q : body.getAsJsonArray("q")) {
                texts.add(words.translate(q.getAsString(), fl, tl));
            }
            root.addProperty("code", 200);
            root.add("texts", texts);
        }
        res.json(200, root.toString());
    }

    static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
