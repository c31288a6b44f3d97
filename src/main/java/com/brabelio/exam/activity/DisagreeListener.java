/*
 * Dialog button handler: any click ends the AgreementActivity and the activities below it in its
 * task via finishAffinity.
 */
package com.brabelio.exam.activity;

import android.content.DialogInterface;

public class DisagreeListener implements DialogInterface.OnClickListener {
    private final AgreementActivity activity;

    public DisagreeListener(AgreementActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
