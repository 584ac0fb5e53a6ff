/*
 * An Application subclass that publishes itself through a static getter and starts Fresco before
 * any screen draws images.
 */
package com.elnevik.constants;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: keeps itself as the app-wide Context and sets up the image pipeline.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        Fresco.initialize(this);
    }
}
