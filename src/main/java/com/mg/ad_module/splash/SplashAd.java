/*
 * Contract for a splash ad that shows into a container and can be closed.
 */
package com.mg.ad_module.splash;

import android.view.View;
import android.view.ViewGroup;

public interface SplashAd {
    void show(View view,ViewGroup container,SplashListener listener);
    void close();
}
