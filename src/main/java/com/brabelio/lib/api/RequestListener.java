/*
 * Callbacks that ApiRequest invokes on the main thread with a request's outcome.
 */
package com.brabelio.lib.api;

import org.json.JSONObject;

public interface RequestListener {
    void onSuccess(JSONObject json) throws Exception;

    void onFailure(String msg);
}
