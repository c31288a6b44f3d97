/*
 * Handlers that report request results back to an AppStart. Each success stores its payload (table
 * rows through Database or strings through Config), sets one readiness flag on AppStart and then
 * calls enterMainScreen, so that method runs once per finished request and sees only the flags set
 * so far. Failures share one path that shows the message as a tip on the start screen.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.api.RequestListener;
import com.brabelio.lib.data.Config;
import com.brabelio.lib.data.Database;

import org.json.JSONObject;

abstract class FetchListener implements RequestListener {
    final AppStart appStart;

    FetchListener(AppStart appStart) {
        this.appStart = appStart;
    }

    public void onFailure(String msg) {
        appStart.showTip(msg);
    }
}

class CacheFetchListener extends FetchListener {
    CacheFetchListener(AppStart appStart) {
        super(appStart);
    }

    public void onSuccess(JSONObject json) throws Exception {
        // If any row lacks id or name, save throws, the flag stays false, and ApiRequest turns the
        // exception into onFailure, so the error shows as a tip.
        Database.save("cache", json.getJSONArray("data"));
        appStart.cacheReady = true;
        appStart.enterMainScreen();
    }
}

class BooksFetchListener extends FetchListener {
    BooksFetchListener(AppStart appStart) {
        super(appStart);
    }

    public void onSuccess(JSONObject json) throws Exception {
        Database.save("book", json.getJSONArray("data"));
        appStart.booksReady = true;
        appStart.enterMainScreen();
    }
}

class QtypeFetchListener extends FetchListener {
    QtypeFetchListener(AppStart appStart) {
        super(appStart);
    }

    public void onSuccess(JSONObject json) throws Exception {
        Database.save("qtype", json.getJSONArray("data"));
        appStart.qtypeReady = true;
        appStart.enterMainScreen();
    }
}

class ConfigFetchListener extends FetchListener {
    ConfigFetchListener(AppStart appStart) {
        super(appStart);
    }

    public void onSuccess(JSONObject json) throws Exception {
        JSONObject data = json.getJSONObject("data");
        // The lambda adapts the key Iterator to an Iterable for the for-each loop; each value is
        // stored as a string, e.g. "is_old_device":"1" stores is_old_device = "1".
        for (String key : (Iterable<String>) data::keys) {
            Config.set(key, data.getString(key));
        }
        appStart.adReady = true;
        appStart.enterMainScreen();
    }
}

class AutoLoginListener extends FetchListener {
    AutoLoginListener(AppStart appStart) {
        super(appStart);
    }

    public void onSuccess(JSONObject json) {
        appStart.userLoggedIn = true;
        appStart.enterMainScreen();
    }

    // Refused: go on as a guest, as autoLogin does without an account.
    public void onFailure(String msg) {
        // onSuccess never reads its argument, so null is passed; the flag and navigation happen
        // before the tip.
        onSuccess(null);
        super.onFailure(msg);
    }
}
