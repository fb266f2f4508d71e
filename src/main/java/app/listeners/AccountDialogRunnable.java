package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import app.net.NetworkCrypto;
import app.ui.list.MultiViewAdapter;
import com.app.caferubika.R;
import com.app.caferubika.activities.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the found profiles in a dialog the user cannot dismiss, so a choice must go through the
 * add_accounts button.
 */
public final class AccountDialogRunnable implements Runnable {
    public final LoginActivity activity;
    public final List accounts;
    public final String phone;
    public final String code;

    public AccountDialogRunnable(LoginActivity activity, ArrayList resultList, String phone, String code) {
        this.activity = activity;
        this.accounts = resultList;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void run() {
        // AccountSelectListener gets the NetworkCrypto.secret(phone) value, the same form loginUser
        // receives when there is only one profile.
        String raw_phone = NetworkCrypto.secret(phone);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches cannot close this dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.login_add_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_accounts);
        MultiViewAdapter adapter = new MultiViewAdapter(accounts);
        recyclerView.setAdapter(adapter);

        dialog.findViewById(R.id.add_accounts).setOnClickListener(new AccountSelectListener(activity, adapter, raw_phone, code, 0));

        // Progress is hidden only after the dialog is fully built, right before it appears.
        activity.dismissProgress();
        dialog.show();
    }
}
