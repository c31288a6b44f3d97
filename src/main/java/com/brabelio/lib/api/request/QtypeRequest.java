/*
 * Request for the qtype action with no extra parameters.
 */
package com.brabelio.lib.api.request;

import android.content.Context;

public class QtypeRequest extends ApiRequest {
    public QtypeRequest(Context context) {
        super(context, "qtype");
    }
}
