/*
 * Sets up the registration form by inflating the regist layout and looking up its inputs,
 * agreement checkbox and buttons. Each button and the agreement text get a click listener
 * constructed with this activity; the listeners carry the behavior.
 */
package com.brabelio.exam.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.ui.BaseActivity;

public class RegistActivity extends BaseActivity {
    private LinearLayout goBackButton, submitButton,qqServiceButton;
    /**
     * These inputs and the checkbox are package-private, unlike the other fields. Classes in this
     * package, such as the listeners handed this activity, can therefore read them directly.
     */
    EditText usernameInput, recommendedUserInput;
    private EditText passwordInput;
    private TextView agreementBottomText;
    CheckBox agreeCheckBox;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.regist);

        this.goBackButton = findViewById(R.id.btn_reg_goback);
        this.submitButton = findViewById(R.id.btn_reg_submit);
        this.usernameInput = findViewById(R.id.input_username);
        this.passwordInput = findViewById(R.id.input_password);
        this.recommendedUserInput = findViewById(R.id.input_recommended_user);
        this.agreementBottomText = findViewById(R.id.agreement_bottom);
        this.qqServiceButton = findViewById(R.id.qq_service);
        agreeCheckBox = findViewById(R.id.checkbox_agree_xieyi);
        this.qqServiceButton.setOnClickListener(new QqServiceClickListener(this));
        this.goBackButton.setOnClickListener(new GoBackClickListener(this));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        // The listeners are attached only after every findViewById lookup, so each view they might
        // touch is already assigned when a click arrives.
        this.agreementBottomText.setOnClickListener(new AgreementBottomClickListener(this));
    }
}
