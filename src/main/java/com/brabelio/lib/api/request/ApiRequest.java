/*
 * Builds a GET URL from the configured base address, an action name, the app id and extra
 * name/value pairs, then fetches it on a new thread and hands the parsed JSON to the listener on
 * the main thread. A reply with code 0 goes to onSuccess. Network or parse errors, a nonzero code
 * (carrying its msg) and exceptions thrown by onSuccess go to onFailure. setListener must be
 * called before submit.
 */
package com.brabelio.lib.api.request;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.brabelio.lib.AppContext;
import com.brabelio.lib.api.RequestListener;
import com.brabelio.lib.data.Config;

import org.json.JSONObject;

import java.net.URL;

public class ApiRequest {
    private final Uri.Builder uri;
    private RequestListener listener;

    protected ApiRequest(Context context, String action, Object... params) {
        uri = Uri.parse(Config.get("api_url", "http://www.quizhost.example/")).buildUpon()
                .appendQueryParameter("a", action)
                .appendQueryParameter("app_id", "" + ((AppContext) context.getApplicationContext()).getAppId());
        // params must alternate name and value, e.g. ("cid", 5) appends cid=5; an odd count
        // throws.
        for (int i = 0; i < params.length; i += 2) {
            uri.appendQueryParameter((String) params[i], "" + params[i + 1]);
        }
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void submit() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // The whole body is read and decoded as UTF-8 before parsing.
                JSONObject json = new JSONObject(new String(new URL(uri.toString()).openStream().readAllBytes(), "UTF-8"));
                main.post(() -> answer(json));
            } catch (Exception e) {
                main.post(() -> listener.onFailure("网络错误: " + e));
            }
        }).start();
    }

    private void answer(JSONObject json) {
        try {
            if (json.getInt("code") != 0) {
                throw new Exception(json.getString("msg"));
            }
            listener.onSuccess(json);
        } catch (Exception e) {
            listener.onFailure(e.getMessage());
        }
    }
}
