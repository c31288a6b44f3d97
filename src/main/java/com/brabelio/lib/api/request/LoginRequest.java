/*
 * Request for the login action, sending the numeric uid and password.
 */
package com.brabelio.lib.api.request;

import android.content.Context;

public class LoginRequest extends ApiRequest {
    public LoginRequest(Context context, int uid, String pwd) {
        super(context, "login", "uid", uid, "pwd", pwd);
    }
}
