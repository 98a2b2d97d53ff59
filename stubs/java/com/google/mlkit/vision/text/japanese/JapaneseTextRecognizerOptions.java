package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's Japanese text recognizer options (the japanese recognizer is not served): the
 * options object TextRecognition.getClient takes, written from the app's calls
 * (new Builder().build()). Like the served Latin recognizer, the recognizer it selects needs
 * native code, which does not load off a device.
 */
public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private JapaneseTextRecognizerOptions() {
    }

    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }

    @Override
    public int getLoggingEventId() {
        return 0;
    }

    @Override
    public int getLoggingLanguageOption() {
        return LATIN_AND_JAPANESE;
    }

    @Override
    public String getConfigLabel() {
        return "japanese";
    }

    @Override
    public String getLanguageHint() {
        return "ja";
    }

    @Override
    public String getLoggingLibraryName() {
        return "play-services-mlkit-text-recognition-japanese";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "play-services-mlkit-text-recognition-japanese";
    }

    @Override
    public String getModuleId() {
        return "com.google.android.gms.vision.ocr.japanese";
    }

    @Override
    public Executor getExecutor() {
        return null;
    }

    @Override
    public boolean getIsThickClient() {
        return false;
    }
}
