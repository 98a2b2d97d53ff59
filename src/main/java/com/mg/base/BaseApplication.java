package com.mg.base;

import android.app.Application;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The application base: the one instance, the app component the host app registers, and the
 * shared background executor.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private AppComponent appComponent;

    private final AppServices appServices = new AppServices();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void setAppComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public AppServices getAppServices() {
        return appServices;
    }

    /**
     * Services shared by the whole app.
     */
    public static class AppServices {

        private final ExecutorService executor = Executors.newCachedThreadPool();

        public Executor getExecutor() {
            return executor;
        }
    }
}
