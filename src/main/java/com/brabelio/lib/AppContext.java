/*
 * Base Application that publishes itself in a static field during onCreate for code that has no
 * Context.
 */
package com.brabelio.lib;

import android.app.Application;

public abstract class AppContext extends Application {
    public static AppContext instance;

    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public abstract int getAppId();
}
