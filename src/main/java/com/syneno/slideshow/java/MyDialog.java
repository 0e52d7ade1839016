package com.syneno.slideshow.java;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.annotation.StringRes;

/**
 * One confirm dialog at a time. showDialogConfirmCancelFalse shows a message with two buttons and
 * cannot be dismissed by back or an outside tap; hideDialogConfirm closes it if it is still shown.
 */
public class MyDialog {
    private static MyDialog instance;
    private AlertDialog dialogConfirm;

    public static synchronized MyDialog getInstance() {
        if (instance == null) instance = new MyDialog();
        return instance;
    }

    /**
     * negativeText / negativeListener make the left button, positiveText / positiveListener the
     * right one. Does nothing without a live activity.
     */
    public void showDialogConfirmCancelFalse(Activity activity, @StringRes int message,
                                             @StringRes int negativeText, @StringRes int positiveText,
                                             DialogInterface.OnClickListener negativeListener,
                                             DialogInterface.OnClickListener positiveListener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        hideDialogConfirm();
        dialogConfirm = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .setCancelable(false)
                .create();
        dialogConfirm.setCanceledOnTouchOutside(false);
        dialogConfirm.show();
    }

    public void hideDialogConfirm() {
        if (dialogConfirm != null) {
            try {
                if (dialogConfirm.isShowing()) dialogConfirm.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window's activity is already gone.
            }
            dialogConfirm = null;
        }
    }
}
