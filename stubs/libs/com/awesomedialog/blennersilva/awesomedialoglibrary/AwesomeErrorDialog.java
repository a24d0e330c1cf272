/*
 * Stand-in for AwesomeDialog's AwesomeErrorDialog, written for this project from the app's calls.
 * Collects a title, a message and a button text through chained setters and shows them as a plain
 * android.app.AlertDialog with one button (the last text given); the button closes the dialog and
 * runs the Closure. The colour and icon settings change nothing in this plain dialog.
 */
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class AwesomeErrorDialog {

    private final Context mContext;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private boolean mCancelable = true;
    private String mButtonText;
    private Closure mButtonClick;

    public AwesomeErrorDialog(Context context) {
        mContext = context;
    }

    public AwesomeErrorDialog setTitle(int titleRes) {
        mTitle = mContext.getString(titleRes);
        return this;
    }

    public AwesomeErrorDialog setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    public AwesomeErrorDialog setColoredCircle(int colorRes) {
        return this;
    }

    public AwesomeErrorDialog setDialogIconAndColor(int iconRes, int colorRes) {
        return this;
    }

    public AwesomeErrorDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public AwesomeErrorDialog setButtonText(String text) {
        mButtonText = text;
        return this;
    }

    public AwesomeErrorDialog setButtonBackgroundColor(int colorRes) {
        return this;
    }

    public AwesomeErrorDialog setErrorButtonClick(Closure closure) {
        mButtonClick = closure;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setCancelable(mCancelable)
                .setPositiveButton(mButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mButtonClick.exec();
                    }
                })
                .show();
    }
}
