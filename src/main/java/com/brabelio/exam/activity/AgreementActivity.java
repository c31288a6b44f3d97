/*
 * Shows the service agreement and records the user's acceptance. The text comes from config key
 * login_tips, or an HTML fallback, and is rendered as styled text. Three handlers open
 * config-supplied pages in another app. Accepting stores a preference flag whose key includes the
 * agreement version and app id, then closes the screen. Declining asks for confirmation through a
 * dialog whose confirm action is handled by DisagreeListener.
 */
package com.brabelio.exam.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.data.Config;
import com.brabelio.lib.dialog.ConfirmDialog;
import com.brabelio.lib.ui.BaseActivity;
import com.brabelio.lib.util.Logger;
import com.brabelio.lib.util.Prefs;

public class AgreementActivity extends BaseActivity {
    private TextView agreementText;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_agreement);

        this.agreementText = findViewById(R.id.agreement_text);
        // The fallback is HTML, so the leading &nbsp; entities and <br> tags set the layout; the
        // \r\n pairs are ignored by Html.fromHtml.
        String xieyi = Config.get("login_tips", "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;亲爱的用户，感谢您信任并使用本软件!我们依据相关法律制定了《<font color='red'>用户协议</font>》和《<font color='red'>隐私政策</font>》,请您在点击同意之前仔细阅读并充分理解相关条款,其中的重点条款已为您标注，方便您了解自己的权利。\r\n<br>[划重点]我们将通过《隐私政策》向您说明:\r\n<br>1、为了您可以更好地享受我们的服务，我们会根据您的授权内容,收集和使用对应的必要信息(例如您的联系电话、昵称、头像等)。\r\n<br>2、您可以对上述信息进行访问、更正、删除以及注销账户，我们客服也将提供个人信息保护相关服务。\r\n<br>3、未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。\r\n<br>本软件将一如既往坚守使命,帮大家学习的更好，生活的更好!");
        // When login_tips is set in config, that value replaces the fallback entirely and goes
        // through the same HTML rendering.
        this.agreementText.setText(Html.fromHtml(xieyi));
    }

    /**
     * Each detail handler parses a config URL, with a fixed fallback address, and hands it to an
     * ACTION_VIEW intent so another app shows it. The View argument is ignored.
     */
    public void agreeDetail1(View view) {
        Uri userXieyiUrl = Uri.parse(Config.get("user_xieyi", "http://www.quizhost.example/?a=xieyi"));
        startActivity(new Intent(Intent.ACTION_VIEW, userXieyiUrl));
    }

    public void agreeDetail2(View view) {
        Uri userYinsiUrl = Uri.parse(Config.get("user_yinsi", "http://www.quizhost.example/?a=yinsi"));
        startActivity(new Intent(Intent.ACTION_VIEW, userYinsiUrl));
    }

    public void agreeDetail3(View view) {
        Uri userQuanxianUrl = Uri.parse(Config.get("user_quanxian", "http://www.quizhost.example/?a=yinsi&d=qx"));
        startActivity(new Intent(Intent.ACTION_VIEW, userQuanxianUrl));
    }

    public void onAgree(View view) {
        String version = Config.get("user_xieyi_version", "1");
        Logger.log("AGREE_XIEYI_"+version);
        // The key joins the agreement version and app id, and AppStart.isAgreed rebuilds the same
        // key. Raising user_xieyi_version, for example from "1" to "2", gives a new key, so an
        // earlier stored 1 no longer counts.
        Prefs.putInt(getApplicationContext(), "AGREE_XIEYI_"+version+"_"+ appContext.getAppId(), 1);
        finish();
    }

    public void onDisagree(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setConfirmText("确定");
        confirmDialog.setCancelText("取消");
        confirmDialog.setTitle("确定退出本软件");
        confirmDialog.setMessage("不同意本协议将无法使用本软件!您确定是要这么做吗?");
        confirmDialog.setOnConfirmListener(new DisagreeListener(this));
        confirmDialog.show();
    }
}
