/*
 * Fragment counterpart of the activity base, with the same api and prefs setup, toast, progress
 * dialog and notice dialog. Every toast and dialog takes requireActivity() as its context, so
 * these helpers throw IllegalStateException when the fragment is not attached.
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
import androidx.fragment.app.Fragment;

import com.app.caferubika.R;

import app.listeners.DialogDismissListener;

import app.ui.list.DialogButtonListener;

import app.api.ApiClient;

public class BaseFragment extends Fragment {

    public Dialog progressDialog;

    public ApiClient api;

    public PrefsStore prefs;

    /**
     * Declared final, so subclasses cannot override onCreate and must do their own setup in later
     * callbacks; api and prefs are ready from this point.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = new ApiClient(
                AccountDb.getInstance().getCurrentAccount().getAuth()
        );
        prefs = new PrefsStore();
    }

    public final void showToast(String text) {
        // Fragment's cached layout inflater, made on first use
        LayoutInflater inflater = getLayoutInflater();

        // The root is looked up in the host activity's views, because the toast layout belongs to
        // the activity rather than the fragment.
        View layout = inflater.inflate(R.layout.toast_layout, requireActivity().findViewById(R.id.toast_layout));
        AppCompatTextView textView = layout.findViewById(R.id.toastText);
        textView.setText(text);

        Toast toast = new Toast(requireActivity());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public final void showProgress() {
        // Cancels any earlier dialog so only one progress dialog shows at a time; it stays open
        // until dismissProgress is called.
        dismissProgress();
        progressDialog = new Dialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        Window window = progressDialog.getWindow();
        // Fills the screen in both directions. The transparent background leaves the frame to
        // the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
    }

    public final void dismissProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    public final void showNoticeDialog(
            String title, String description, String imageUrl, String submitTitle,
            String closeTitle, View.OnClickListener onSubmitListener,
            View.OnClickListener onCloseListener, boolean cancelable
    ) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.notice_dialog);
        // Unlike the progress dialog, this dialog takes its back and outside-touch behaviour from
        // the caller's flag.
        dialog.setCancelable(cancelable);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (imageUrl != null) {
            ImageView noticeImage = dialog.findViewById(R.id.noticeImage);
            // Glide is bound to the fragment, so the request follows the fragment's lifecycle
            // rather than the dialog's.
            com.bumptech.glide.Glide.with(this).load(imageUrl).into(noticeImage);
            dialog.findViewById(R.id.cardImage).setVisibility(View.VISIBLE);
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

        // A null closeTitle leaves the close card as laid out.
        if (closeTitle != null) {
            AppCompatTextView noticeClose = dialog.findViewById(R.id.noticeClose);
            noticeClose.setText(closeTitle);
            dialog.findViewById(R.id.closeCard).setVisibility(View.VISIBLE);
        }

        dialog.findViewById(R.id.noticeSubmit).setOnClickListener(
                new DialogButtonListener(dialog, onSubmitListener, 4)
        );

        // With a listener, the noticeClose text view is wired; otherwise closeCard gets a
        // dismiss-only listener.
        if (onCloseListener != null) {
            dialog.findViewById(R.id.noticeClose).setOnClickListener(
                    new DialogButtonListener(dialog, onCloseListener, 5)
            );
        } else {
            dialog.findViewById(R.id.closeCard).setOnClickListener(
                    new DialogDismissListener(dialog, 3)
            );
        }

        dialog.show();
    }
}
