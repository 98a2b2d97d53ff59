package language;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

/**
 * The keys of the common languages, listed first in the language dialogs.
 */
public class SupportedLanguages {

    public static final Collection<String> SUPPORTED_CODES = new HashSet<>(Arrays.asList(
            "English", "Chinese", "Traditional_Chinese", "Japanese", "Korean", "French", "German",
            "Spanish", "Portuguese", "Russian", "Italian", "Arabic", "Thai", "Vietnamese",
            "Indonesian", "Hindi"));
}
