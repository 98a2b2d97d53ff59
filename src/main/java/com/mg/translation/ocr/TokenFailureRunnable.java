/*
 * Runs on the engine's main-thread handler after a failed token fetch and replays the request
 * saved in its AccessTokenObserver through recognizeWithFallback.
 */
package com.mg.translation.ocr;

class TokenFailureRunnable implements Runnable {
    final AccessTokenObserver observer;

    TokenFailureRunnable(AccessTokenObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        BaiduOcrEngine engine = observer.engine;
        engine.recognizeWithFallback(BaiduOcrEngine.getContext(engine), observer.bitmap, observer.language, observer.region, observer.width, observer.height, observer.callback);
    }
}
