package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

/**
 * Stand-in for ML Kit's on-device translation (not served): a translator for one language pair.
 * As in ML Kit, translate fails until the pair's models have been downloaded. Written from the
 * app's calls.
 */
public interface Translator extends Closeable {

    Task<String> translate(String input);

    Task<Void> downloadModelIfNeeded();

    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    @Override
    void close();
}
