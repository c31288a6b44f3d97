/*
 * Activity base that stores the Application instance in appContext during onCreate, for subclasses
 * to use.
 */
package com.brabelio.lib.ui;

import android.app.Activity;
import android.os.Bundle;

import com.brabelio.lib.AppContext;

public class BaseActivity extends Activity {
    protected AppContext appContext;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appContext = AppContext.instance;
    }
}
