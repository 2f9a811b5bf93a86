/*
 * Builds a platform dialog from fields set through chained setters and shows it on Main.mActivity,
 * so show needs Main.onCreate to have run.
 */
package com.talrolio.talrolio.components;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talrolio.talrolio.Main;

/**
 * A message dialog on Main's activity. An "alert" has the left button only, a "confirm" both.
 * A button closes the dialog, then calls its listener.
 */
public class Alert {
    public interface AlertJListener {
        void onClick();
    }

    String type;
    String titleText;
    String msg;
    String leftText;
    String rightText;
    AlertJListener leftListener;
    AlertJListener rightListener;
    /**
     * Dialogs close on the back key and on outside taps unless setDismissible(0) is called.
     */
    boolean dismissible = true;

    /**
     * Only the type "confirm" adds the right button; any other type, "alert" included, shows the
     * left button alone.
     */
    public Alert(String type) {
        this.type = type;
    }

    public Alert setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public Alert setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Alert setLeftButton(String text, AlertJListener listener) {
        leftText = text;
        leftListener = listener;
        return this;
    }

    public Alert setRightButton(String text, AlertJListener listener) {
        rightText = text;
        rightListener = listener;
        return this;
    }

    // 0: the back key and taps outside don't close it
    public Alert setDismissible(int dismissible) {
        this.dismissible = dismissible != 0;
        return this;
    }

    public void show() {
        // The left button is the dialog's negative button and the right one its positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.mActivity)
                .setTitle(titleText)
                .setMessage(msg)
                .setCancelable(dismissible)
                .setNegativeButton(leftText, listener(leftListener));
        if (type.equals("confirm"))
            builder.setPositiveButton(rightText, listener(rightListener));
        builder.show();
    }

    /**
     * A null listener gives a button that only closes the dialog.
     */
    static DialogInterface.OnClickListener listener(final AlertJListener listener) {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null)
                    listener.onClick();
            }
        };
    }
}
