/*
 * Abstract start screen that loads the welcome layout and renders tip text as HTML through
 * showTip. It shows a picture from the app's files directory unless the subclass names it main.
 * Subclasses supply the picture name and startLoading.
 */
package com.brabelio.lib.ui.activity.start;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelio.lib.R;
import com.brabelio.lib.ui.BaseActivity;

public abstract class Welcome extends BaseActivity {
    private TextView tip;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.welcome);
        // tip must be bound here because showTip uses it.
        tip = findViewById(R.id.tip);
        String name = getStartPicName();
        // main keeps the layout's own image; another name, e.g. start.png, is decoded from
        // filesDir/start.png, and an unreadable file gives a null bitmap, which clears the image.
        if (!name.equals("main")) {
            ((ImageView) findViewById(R.id.start_pic)).setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/" + name));
        }
    }

    public void showTip(String html) {
        tip.setText(Html.fromHtml(html));
    }

    protected abstract void startLoading();

    protected abstract String getStartPicName();
}
