/*
 * AlertDialog builder with custom button labels. setConfirmText only stores the label, which is
 * used when setOnConfirmListener adds the positive button, so it must be called first. The cancel
 * button only dismisses.
 */
package com.brabelio.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog extends AlertDialog.Builder {
    private String confirmText;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setCancelText(String text) {
        setNegativeButton(text, null);
    }

    public void setOnConfirmListener(DialogInterface.OnClickListener listener) {
        setPositiveButton(confirmText, listener);
    }
}
