package language;

import java.util.Objects;

/**
 * One language of an engine's list (translation or OCR). The key (first argument) is the name the
 * stored "*_country_language" settings hold, such as "English"; two entries are equal when their
 * keys are, so a probe new Language(key, 0, "") finds an entry with indexOf. The code (third
 * argument) is what the engine sends to its service or loads as a model.
 */
public class Language {

    private final String key;
    private final int nameResId;
    private final String code;
    /** The OCR engine type that handles this language (1, 2, 8 or 9); -1 for any engine. */
    private int flag = -1;
    /** Recognised on the device only (Tesseract's trained data). */
    private boolean offline;
    /** Baidu OCR: read with its high-accuracy request. */
    private boolean vertical;
    /** The language's own name, looked up once by the language dialogs. */
    private String displayName;

    public Language(String key, int nameResId, String code) {
        // Some lists write a key with a trailing space ("Basque "); the stored key has none.
        this.key = key == null ? null : key.trim();
        this.nameResId = nameResId;
        this.code = code;
    }

    public Language(String key, int nameResId, String code, boolean vertical) {
        this(key, nameResId, code);
        this.vertical = vertical;
    }

    public Language(String key, int nameResId, String code, boolean vertical, boolean offline) {
        this(key, nameResId, code, vertical);
        this.offline = offline;
    }

    public Language(String key, int nameResId, String code, int flag) {
        this(key, nameResId, code);
        this.flag = flag;
    }

    public String getKey() {
        return key;
    }

    public int getNameResId() {
        return nameResId;
    }

    public String getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isVertical() {
        return vertical;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Language)) return false;
        return Objects.equals(key, ((Language) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
