/*
 * Main screen that shows the main layout and opens RegistActivity from its regist click handler.
 */
package com.brabelio.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brabelio.exam.R;
import com.brabelio.lib.ui.BaseActivity;

public class MainActivity extends BaseActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
    }

    public void regist(View view) {
        startActivity(new Intent(this, RegistActivity.class));
    }
}
