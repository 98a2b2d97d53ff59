package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

import java.util.HashSet;
import java.util.Set;

import stubs.WordList;

/**
 * Stand-in for ML Kit's on-device translation (not served), written from the app's calls. A
 * language's "model" is its column of the stand-ins' word list (stubs.WordList): downloading
 * succeeds for the languages the list has and is remembered for the process; translating needs
 * both models downloaded and then goes word by word, as the stand-in server does.
 */
public class Translation {

    private static final Set<String> downloaded = new HashSet<>();

    public static Translator getClient(TranslatorOptions options) {
        return new ListTranslator(options.getSourceLanguage(), options.getTargetLanguage());
    }

    private static class ListTranslator implements Translator {

        private final String source;
        private final String target;
        private boolean closed;

        ListTranslator(String source, String target) {
            this.source = source;
            this.target = target;
        }

        @Override
        public Task<String> translate(String input) {
            WordList words = WordList.get();
            synchronized (downloaded) {
                if (closed || words == null || !downloaded.contains(source) || !downloaded.contains(target)) {
                    return Tasks.forException(new MlKitException("Translation model for " + source + " -> " + target
                            + " is not downloaded", MlKitException.NOT_FOUND));
                }
            }
            return Tasks.forResult(words.translate(input, source, target));
        }

        @Override
        public Task<Void> downloadModelIfNeeded() {
            return downloadModelIfNeeded(new DownloadConditions.Builder().build());
        }

        @Override
        public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
            WordList words = WordList.get();
            if (words == null || !words.knows(source) || !words.knows(target)) {
                return Tasks.forException(new MlKitException("No translation model for " + source + " -> " + target,
                        MlKitException.NOT_FOUND));
            }
            synchronized (downloaded) {
                downloaded.add(source);
                downloaded.add(target);
            }
            return Tasks.forResult(null);
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
