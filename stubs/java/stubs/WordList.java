package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-ins (not of the app): the small word list that the stand-in server and the
 * ML Kit translation stand-in translate with, word by word. It reads words.tsv from the class path
 * (stubs/server/resources): a header naming each column's language by its codes
 * ("fr|fra"), then one word per column on each line. Unknown words pass through unchanged.
 */
public final class WordList {

    public static final String RESOURCE = "/words.tsv";

    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private static WordList instance;

    /** Column of each language code, lower case. */
    private final Map<String, Integer> columns = new HashMap<>();
    private final List<String[]> rows = new ArrayList<>();

    private WordList(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        boolean header = true;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split("\t");
            if (header) {
                for (int i = 0; i < cells.length; i++) {
                    for (String code : cells[i].split("\\|")) {
                        columns.put(code.toLowerCase(Locale.ROOT), i);
                    }
                }
                header = false;
            } else {
                rows.add(cells);
            }
        }
    }

    /** The word list, or null when words.tsv is not on the class path. */
    public static synchronized WordList get() {
        if (instance == null) {
            try (InputStream in = WordList.class.getResourceAsStream(RESOURCE)) {
                if (in == null) {
                    return null;
                }
                instance = new WordList(in);
            } catch (IOException e) {
                return null;
            }
        }
        return instance;
    }

    /** Whether the list has a column for this language code. */
    public boolean knows(String code) {
        return code != null && columns.containsKey(code.toLowerCase(Locale.ROOT));
    }

    /**
     * The text with each known word of the source language replaced by the target's word. A null,
     * empty or unknown source ("auto") is detected: the column that knows most of the words.
     */
    public String translate(String text, String source, String target) {
        Integer to = target == null ? null : columns.get(target.toLowerCase(Locale.ROOT));
        if (text == null || to == null) {
            return text;
        }
        Integer from = source == null ? null : columns.get(source.toLowerCase(Locale.ROOT));
        if (from == null) {
            from = detect(text);
        }
        Matcher m = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String word = m.group();
            String found = lookup(word, from, to);
            if (found != null && Character.isUpperCase(word.charAt(0))) {
                found = found.substring(0, 1).toUpperCase(Locale.ROOT) + found.substring(1);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(found == null ? word : found));
        }
        m.appendTail(out);
        return out.toString();
    }

    private String lookup(String word, int from, int to) {
        for (String[] row : rows) {
            if (from < row.length && to < row.length && row[from].equalsIgnoreCase(word)) {
                return row[to];
            }
        }
        return null;
    }

    private int detect(String text) {
        int best = 0;
        int bestHits = -1;
        for (int column : new java.util.TreeSet<>(columns.values())) {
            int hits = 0;
            Matcher m = WORD.matcher(text);
            while (m.find()) {
                if (lookup(m.group(), column, column) != null) {
                    hits++;
                }
            }
            if (hits > bestHits) {
                best = column;
                bestHits = hits;
            }
        }
        return best;
    }
}
