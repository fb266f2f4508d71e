/*
 * One listener class serves every button on the home screen and picks its behaviour from the
 * action code given at construction. Code 0 opens login and finishes the host activity, codes 1, 2
 * and 4 open activities, 3 shows a gift-code dialog, 5 opens the configured channel, and any other
 * code opens the questions sheet. It reads the owner's settings through prefs and its accounts
 * list.
 */
package app.coin;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.list.QuestionAdapter;
import app.widget.BottomSheetContent;

import com.app.caferubika.R;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.activities.TrackOrdersActivity;
import com.app.caferubika.activities.TransferActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final int action;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The host activity is finished so back does not return to it, and
                // overridePendingTransition placed after startActivity applies the enter and exit
                // animations.
                owner.startActivity(new Intent(owner.requireActivity(), LoginActivity.class));
                owner.requireActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                owner.requireActivity().finish();
                break;
            case 1:
                owner.startActivity(new Intent(owner.requireActivity(), FreeCoinActivity.class));
                break;
            case 2:
                owner.startActivity(new Intent(owner.requireActivity(), TrackOrdersActivity.class));
                break;
            case 3:
                // A new dialog is built on every click. Its layout must contain code_edt and
                // enter_code_bt, and DialogClickListener with code 1 receives both the text field
                // and the dialog.
                Dialog giftDialog = new Dialog(owner.getContext());
                giftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                giftDialog.setContentView(R.layout.gift_code_dialog);
                giftDialog.setCancelable(true);

                Window window = giftDialog.getWindow();
                // Set after setContentView: the window spans the full width, wraps its height and
                // has a transparent background, so the layout's own shape shows.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                AppCompatEditText codeEditText = giftDialog.findViewById(R.id.code_edt);
                giftDialog.findViewById(R.id.enter_code_bt).setOnClickListener(new DialogClickListener(owner, codeEditText, giftDialog, 1));

                giftDialog.show();
                break;
            case 4:
                owner.startActivity(new Intent(owner.requireActivity(), TransferActivity.class));
                break;
            case 5:
                String url = null, notInstalledText = null;
                // The channel type selects the URI scheme and which settings id goes into it; an
                // unrecognised type leaves url and notInstalledText null.
                switch (owner.prefs.getSettings().getChannelType()) {
                    case "telegram":
                        url = "tg://resolve?domain=" + owner.prefs.getSettings().getTelegramId();
                        notInstalledText = "ابتدا می بایست تلگرام را بر روی گوشی خود نصب نمایید";
                        break;
                    case "instagram":
                        url = "instagram://user?username=" + owner.prefs.getSettings().getInstagramId();
                        notInstalledText = "ابتدا می بایست اینستاگرام را بر روی گوشی خود نصب نمایید";
                        break;
                    case "rubika":
                        url = "rubika://l.rubika.ir/" + owner.prefs.getSettings().getRubikaId();
                        notInstalledText = "ابتدا می بایست روبیکا را بر روی گوشی خود نصب نمایید";
                        break;
                }

                // startActivity throws when no app handles the URI, and the catch shows the
                // message chosen for that channel instead.
                try{
                    Uri uri = Uri.parse(url);
                    owner.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }catch(Exception e){
                    owner.showToast(notInstalledText);
                }
                break;
            default:
                // owner.accounts holds the items handed to QuestionAdapter; when it is empty a
                // toast is shown instead of the sheet.
                if (owner.accounts.size() > 0) {
                    DialogFragment bottomSheetContent = new BottomSheetContent(new QuestionAdapter(owner.accounts), new LinearLayoutManager(owner.requireActivity()));

                    // Make the sheet cancelable, then add it through a fragment transaction
                    bottomSheetContent.setCancelable(true);
                    // getDialog returns null until the fragment has created its dialog, hence the
                    // null check; setCancelable on the fragment also covers the dialog created
                    // later.
                    Dialog sheetDialog = bottomSheetContent.getDialog();
                    if (sheetDialog != null) {
                        sheetDialog.setCancelable(true);
                    }
                    FragmentManager fm = owner.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // The sheet is added through a transaction with an empty tag rather than
                    // through show.
                    transaction.add(bottomSheetContent, "");
                    transaction.commit();
                } else {
                    owner.showToast("لطفا سوالات خود را به پشتیبانی ارسال نمایید");
                }
                break;
        }
    }

    public HomeClickListener(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
