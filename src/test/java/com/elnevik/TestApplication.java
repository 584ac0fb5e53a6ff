/*
 * Starts SoLoader in test mode before the app's own setup, because under Robolectric no native
 * library folder exists.
 */
package com.elnevik;

import com.elnevik.constants.MyApplication;
import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: SoLoader has no native library folder there, so it runs in test
 * mode before the app sets up Fresco.
 */
public class TestApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
