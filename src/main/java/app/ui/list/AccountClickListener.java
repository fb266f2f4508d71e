/*
 * Acts on taps in the account list and on the buttons of the dialog it opens, reaching accounts,
 * session and activity through the shared adapter. Mode 0 shows a notice dialog whose wording and
 * buttons depend on whether the tapped account is the session's current one. For another account,
 * the dialog's two buttons are wrapped in DialogButtonListener and call back into this class with
 * mode 1 to switch to the account or mode 2 to delete it. Mode 1 stores the account in the session
 * and restarts at SplashActivity; any other mode deletes the account and reloads the list.
 */
package app.ui.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.models.Account;

import app.core.AccountDb;
import app.listeners.DialogDismissListener;
import app.ui.click.SwitchClickListener;

public final class AccountClickListener implements View.OnClickListener
{
    public final int mode;

    public final AccountAdapter adapter;

    public final int position;

    public AccountClickListener(AccountAdapter adapter, int position, int mode)
    {
        this.mode = mode;

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        int mode = this.mode;
        int position = this.position;
        AccountAdapter adapter = this.adapter;

        switch (mode)
        {
            case 0:
                String text;
                View.OnClickListener onLoginClickListener, onDeleteClickListener;
                String title;
                String confirmText;
                String cancelText;
                // For the current account only one action is offered: the confirm button runs
                // SwitchClickListener with mode 6, and the delete listener stays null.
                if (((Account) adapter.accounts.get(position)).getPk().equals(adapter.session.getPublicKey()))
                {
                    text = " آیا میخواهید " + ((Account) adapter.accounts.get(position)).getUsername() + " را حذف کنید؟ ";
                    onLoginClickListener = new SwitchClickListener(6, adapter);
                    onDeleteClickListener = null;
                    title = "حذف اکانت";
                    confirmText = "  بله  ";
                    cancelText = "  خیر  ";
                }
                else
                {
                    text = " برای ورود یا حذف " + ((Account) adapter.accounts.get(position)).getUsername() + " یکی از گزینه ها را انتخاب نمایید";
                    onLoginClickListener = new AccountClickListener(adapter, position, 1);
                    onDeleteClickListener = new AccountClickListener(adapter, position, 2);
                    title = "ورود / حذف";
                    confirmText = "ورود به حساب";
                    cancelText = "حذف حساب";
                }

                Dialog noticeDialog = new Dialog(adapter.activity);
                noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                noticeDialog.setContentView(R.layout.notice_dialog);
                noticeDialog.setCancelable(true);
                Window window = noticeDialog.getWindow();
                // Full width and content height, with a transparent window background so only the
                // layout's own drawing shows.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                ((AppCompatTextView)noticeDialog.findViewById(R.id.noticeTitle)).setText(title);
                ((AppCompatTextView)noticeDialog.findViewById(R.id.noticeDescription)).setText(text);
                ((AppCompatTextView)noticeDialog.findViewById(R.id.noticeSubmit)).setText(confirmText);
                ((AppCompatTextView)noticeDialog.findViewById(R.id.noticeClose)).setText(cancelText);

                noticeDialog.findViewById(R.id.closeCard).setVisibility(View.VISIBLE);

                // DialogButtonListener cancels the dialog before running the wrapped listener, so
                // the dialog is gone whichever action follows.
                noticeDialog.findViewById(R.id.noticeSubmit).setOnClickListener(new DialogButtonListener(noticeDialog, onLoginClickListener, 0));

                // A null delete listener selects the dismiss-only branch, which sets a listener on
                // closeCard rather than on noticeClose.
                if (onDeleteClickListener != null)
                {
                    noticeDialog.findViewById(R.id.noticeClose).setOnClickListener(new DialogButtonListener(noticeDialog, onDeleteClickListener, 1));
                }
                else
                {
                    noticeDialog.findViewById(R.id.closeCard).setOnClickListener(new DialogDismissListener(noticeDialog, 1));
                };

                noticeDialog.show();

                break;
            case 1:
                // The login flag, token and key are written before the next activity starts;
                // finish() then closes the list screen instead of leaving it under SplashActivity.
                adapter.session.setLoggedIn(true);
                adapter.session.setToken(((Account) adapter.accounts.get(position)).getToken());
                adapter.session.setPublicKey(((Account) adapter.accounts.get(position)).getPk());

                Activity activity = adapter.activity;
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                activity.finish();
                break;
            default:
                // Mode 2 and any unknown mode land here. The list is re-read from AccountDb rather
                // than edited in place, and notifyDataSetChanged rebinds every row so each gets a
                // listener with its new position.
                AccountDb.getInstance().deleteAccount(((Account) adapter.accounts.get(position)).getPk());
                adapter.accounts = AccountDb.getInstance().getAllAccounts();
                adapter.notifyDataSetChanged();
        }
    }
}
