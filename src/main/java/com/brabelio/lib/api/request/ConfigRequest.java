/*
 * Request for the config action with no extra parameters.
 */
package com.brabelio.lib.api.request;

import android.content.Context;

public class ConfigRequest extends ApiRequest {
    public ConfigRequest(Context context) {
        super(context, "config");
    }
}
