/*
 * Request for the regist action, sending username, password and the recommender as the recommend
 * parameter.
 */
package com.brabelio.lib.api.request;

import android.content.Context;

public class RegistRequest extends ApiRequest {
    public RegistRequest(Context context, String username, String pwd, String recommendedUser) {
        super(context, "regist", "username", username, "pwd", pwd, "recommend", recommendedUser);
    }
}
