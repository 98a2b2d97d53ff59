package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's Devanagari text recognizer options (the devanagari recognizer is not served): the
 * options object TextRecognition.getClient takes, written from the app's calls
 * (new Builder().build()). Like the served Latin recognizer, the recognizer it selects needs
 * native code, which does not load off a device.
 */
public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {

    private DevanagariTextRecognizerOptions() {
    }

    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }

    @Override
    public int getLoggingEventId() {
        return 0;
    }

    @Override
    public int getLoggingLanguageOption() {
        return LATIN_AND_DEVANAGARI;
    }

    @Override
    public String getConfigLabel() {
        return "devanagari";
    }

    @Override
    public String getLanguageHint() {
        return "hi";
    }

    @Override
    public String getLoggingLibraryName() {
        return "play-services-mlkit-text-recognition-devanagari";
    }

    @Override
    public String getLoggingLibraryNameForOptionalModule() {
        return "play-services-mlkit-text-recognition-devanagari";
    }

    @Override
    public String getModuleId() {
        return "com.google.android.gms.vision.ocr.devanagari";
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
