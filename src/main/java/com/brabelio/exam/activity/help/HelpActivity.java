/*
 * Help screen whose start button saves a per-app flag that help was seen (SKIP_HELP_1 for
 * ExamContext), opens MainActivity first when launched with is_first_run, and then closes.
 */
package com.brabelio.exam.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brabelio.exam.R;
import com.brabelio.exam.activity.MainActivity;
import com.brabelio.lib.ui.BaseActivity;
import com.brabelio.lib.util.Prefs;

public class HelpActivity extends BaseActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.help);
    }

    public void start(View view) {
        Prefs.putBoolean(appContext, "SKIP_HELP_" + appContext.getAppId(), true);
        if (getIntent().getBooleanExtra("is_first_run", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
