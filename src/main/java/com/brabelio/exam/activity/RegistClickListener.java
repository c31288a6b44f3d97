/*
 * Click handlers for the registration screen, each acting on the RegistActivity it holds. Back
 * finishes the screen, the service button opens a chat link built from the online_service_qq
 * config value, and the agreement link opens AgreementActivity. Submit checks the form and sends a
 * RegistRequest with itself as listener. On success it stores the returned user id and the
 * password in Config and closes the screen.
 */
package com.brabelio.exam.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.brabelio.exam.R;
import com.brabelio.lib.api.RequestListener;
import com.brabelio.lib.api.request.RegistRequest;
import com.brabelio.lib.data.Config;
import com.brabelio.lib.util.ToastUtil;

import org.json.JSONObject;

abstract class RegistClickListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistClickListener(RegistActivity activity) {
        this.activity = activity;
    }
}

class GoBackClickListener extends RegistClickListener {
    GoBackClickListener(RegistActivity activity) {
        super(activity);
    }

    public void onClick(View view) {
        activity.finish();
    }
}

class QqServiceClickListener extends RegistClickListener {
    QqServiceClickListener(RegistActivity activity) {
        super(activity);
    }

    public void onClick(View view) {
        // A missing config value gives "", so the link ends in uin=; with 10000 it ends in
        // uin=10000.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Config.get("online_service_qq"))));
    }
}

class AgreementBottomClickListener extends RegistClickListener {
    AgreementBottomClickListener(RegistActivity activity) {
        super(activity);
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, AgreementActivity.class));
    }
}

class SubmitClickListener extends RegistClickListener implements RequestListener {
    private String pwd;

    SubmitClickListener(RegistActivity activity) {
        super(activity);
    }

    public void onClick(View view) {
        String username = activity.usernameInput.getText().toString();
        // The password is kept in a field because onSuccess runs later and must store it; a second
        // submit before the reply overwrites it.
        pwd = ((EditText) activity.findViewById(R.id.input_password)).getText().toString();
        // The agreement is checked first, so an unchecked box shows its toast even when both
        // fields are empty.
        if (!activity.agreeCheckBox.isChecked()) {
            ToastUtil.show(activity, "请先同意用户协议");
        } else if (username.isEmpty() || pwd.isEmpty()) {
            ToastUtil.show(activity, "用户名和密码不能为空");
        } else {
            RegistRequest request = new RegistRequest(activity, username, pwd, activity.recommendedUserInput.getText().toString());
            request.setListener(this);
            request.submit();
        }
    }

    public void onSuccess(JSONObject json) throws Exception {
        // data holds the new user id; the first user registered on the local test server gets "1".
        Config.set("USER_ID", json.getString("data"));
        Config.set("USER_PWD", pwd);
        activity.finish();
    }

    /**
     * The screen stays open, so the user can correct the input and submit again.
     */
    public void onFailure(String msg) {
        ToastUtil.show(activity, msg);
    }
}
