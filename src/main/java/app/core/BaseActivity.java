/*
 * Base for activities: onCreate builds an ApiClient from the current account's auth, read through
 * AccountDb, and a PrefsStore, so subclasses can use api and prefs once super.onCreate has
 * returned. It also provides a custom-layout toast, a single progress dialog kept in
 * progressDialog, and a notice dialog whose buttons are wired to DialogButtonListener or
 * DialogDismissListener.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.caferubika.R;

import app.executor.CompatActivity;

import app.listeners.DialogDismissListener;

import app.ui.list.DialogButtonListener;

import app.api.ApiClient;

public abstract class BaseActivity extends CompatActivity {

    /**
     * The latest progress dialog; showProgress replaces it and dismissProgress cancels it, but the
     * reference is kept after cancelling.
     */
    public Dialog progressDialog;

    public ApiClient api;

    public PrefsStore prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs a database query on the calling thread; with no matching account the client
        // receives an empty auth string.
        api = new ApiClient(
                AccountDb.getInstance().getCurrentAccount().getAuth()
        );
        prefs = new PrefsStore();
    }

    public final void showToast(String text) {
        LayoutInflater inflater = getLayoutInflater();

        // With a non-null root, inflate attaches the new view to it and returns the root; with a
        // null root it returns the new view. Either way toastText is looked up inside the result.
        View layout = inflater.inflate(R.layout.toast_layout, findViewById(R.id.toast_layout));
        AppCompatTextView textView = layout.findViewById(R.id.toastText);
        textView.setText(text);

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public final void showProgress() {
        // Cancels any earlier dialog first, so repeated calls leave only one progress dialog on
        // screen.
        dismissProgress();
        progressDialog = new Dialog(this);
        // Cannot be cancelled with back or an outside touch, so it stays until dismissProgress
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        Window window = progressDialog.getWindow();
        // Full screen on both axes. The transparent background lets the layout draw its own
        // frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
    }

    public final void dismissProgress() {
        // Does nothing before the first showProgress call.
        if (progressDialog != null)
            progressDialog.cancel();
    }

    /**
     * Each call builds a new dialog. A null title hides the title view, a null imageUrl leaves the
     * image card as laid out, and a non-null closeTitle makes the close card visible.
     */
    public final void showNoticeDialog(
            String title, String description, String imageUrl, String submitTitle,
            String closeTitle, View.OnClickListener onSubmitListener,
            View.OnClickListener onCloseListener, boolean cancelable
    ) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.notice_dialog);
        dialog.setCancelable(cancelable);

        Window window = dialog.getWindow();
        // Full width, with height wrapping the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (imageUrl != null) {
            ImageView noticeImage = dialog.findViewById(R.id.noticeImage);

            // Glide loads the image asynchronously, so the card is shown before the image arrives.
            com.bumptech.glide.Glide.with(this)
                    .load(imageUrl)
                    .into(noticeImage);
            dialog
                    .findViewById(R.id.cardImage)
                    .setVisibility(View.VISIBLE);
        }

        if (title != null) {
            AppCompatTextView noticeTitle = dialog.findViewById(R.id.noticeTitle);
            noticeTitle.setText(title);
        } else {
            View noticeTitle = dialog.findViewById(R.id.noticeTitle);
            noticeTitle.setVisibility(View.GONE);
        }

        AppCompatTextView noticeDescription = dialog
                .findViewById(R.id.noticeDescription);
        noticeDescription.setText(description);

        AppCompatTextView noticeSubmit = dialog.findViewById(R.id.noticeSubmit);

        noticeSubmit.setText(submitTitle);

        if (closeTitle != null) {
            AppCompatTextView noticeClose = dialog.findViewById(R.id.noticeClose);
            noticeClose.setText(closeTitle);
            dialog.findViewById(R.id.closeCard).setVisibility(View.VISIBLE);
        }

        dialog.findViewById(R.id.noticeSubmit).setOnClickListener(
                new DialogButtonListener(dialog, onSubmitListener, 2)
        );

        // The target differs: with a listener, the noticeClose text view is wired; without one, a
        // dismiss-only listener goes on the surrounding closeCard.
        if (onCloseListener != null) {
            dialog.findViewById(R.id.noticeClose).setOnClickListener(
                    new DialogButtonListener(dialog, onCloseListener, 3)
            );
        } else {
            dialog.findViewById(R.id.closeCard).setOnClickListener(
                    new DialogDismissListener(dialog, 2)
            );
        }

        dialog.show();
    }
}
