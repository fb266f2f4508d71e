/*
 * Home screen showing the current account's profile, coin balances and shortcut buttons. It reads
 * the account from the AccountDb singleton when the view is built, wires seven buttons to
 * HomeClickListener with codes 0 to 6, and requests the questions list handled by CallbackAdapter
 * with code 26. onResume rereads the balances so changes made on other screens show on return. The
 * accounts list is shared with HomeClickListener, which opens the questions sheet from it.
 */
package app.coin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import actionmode.ApiSession;
import app.core.AccountDb;
import app.core.BaseFragment;
import app.executor.CallbackAdapter;
import app.ui.list.AccountAdapter;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Account;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.api.ApiClient;

public class HomeFragment extends BaseFragment {
    public Account account;
    public CircleImageView addAccountButton;
    /**
     * Raw list read by HomeClickListener's default case, where a non-empty list opens the
     * questions sheet and an empty one shows a toast.
     */
    public final ArrayList accounts = new ArrayList<>();
    public AppCompatTextView publicCoinText, followCoinText;

    static {
        // Assigns the blank final before its declaration; Java allows a simple-name assignment in
        // a static initializer.
        INITIAL_INDEX = 0;
    }
    public static final int INITIAL_INDEX;


    @Override
    public final void onResume() {
        super.onResume();
        // Reads the current account again instead of the account field, so coins earned or spent
        // elsewhere appear on return.
        followCoinText.setText(String.valueOf(AccountDb.getInstance().getCurrentAccount().getFollowCoin()));
        publicCoinText.setText(String.valueOf(AccountDb.getInstance().getCurrentAccount().getPublicCoin()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        account = AccountDb.getInstance().getCurrentAccount();

        followCoinText = view.findViewById(R.id.follow_coin);
        publicCoinText = view.findViewById(R.id.public_coin);
        addAccountButton = view.findViewById(R.id.add_account_bt);

        RecyclerView accountRecycler = view.findViewById(R.id.accounts);
        AccountAdapter accountAdapter = new AccountAdapter(requireActivity());
        accountRecycler.setAdapter(accountAdapter);

        // The comparison is strictly greater. With a limit of 3, four accounts hide the add
        // button, while exactly three keep it visible.
        if (AccountDb.getInstance().getAllAccounts().size() > prefs.getSettings().getLimitAccount()) {
            addAccountButton.setVisibility(View.GONE);
        }

        // Only a URL longer than 10 characters is loaded; otherwise the layout's default image
        // stays. Glide is bound to the application context, not the fragment.
        if (account.getFullPhotoUrl().length() > 10) {
            com.bumptech.glide.Glide.with(Application.context).load(account.getFullPhotoUrl()).into((ImageView) view.findViewById(R.id.iv_profile));
        }

        ((AppCompatTextView) view.findViewById(R.id.follower_count_tv)).setText(account.getFollowerCount());
        ((AppCompatTextView) view.findViewById(R.id.following_count_tv)).setText(account.getFollowingCount());
        ((AppCompatTextView) view.findViewById(R.id.post_count_tv)).setText(account.getPostCount());
        ((AppCompatTextView) view.findViewById(R.id.username_tv)).setText(account.getUsername());

        followCoinText.setText(String.valueOf(account.getFollowCoin()));
        publicCoinText.setText(String.valueOf(account.getPublicCoin()));
        ((AppCompatTextView) view.findViewById(R.id.channel_iv)).setText(Application.appStrings.getJoinChannelBt());

        // The channel button is hidden only when all three ids are empty; HomeClickListener picks
        // which one to use from the channel type.
        if (prefs.getSettings().getTelegramId().length() == 0 && prefs.getSettings().getInstagramId().length() == 0 && prefs.getSettings().getRubikaId().length() == 0) {
            view.findViewById(R.id.channel_bt).setVisibility(View.GONE);
        }

        addAccountButton.setOnClickListener(new HomeClickListener(this, 0));
        view.findViewById(R.id.free_coin_bt).setOnClickListener(new HomeClickListener(this, 1));
        view.findViewById(R.id.my_order_bt).setOnClickListener(new HomeClickListener(this, 2));
        view.findViewById(R.id.gift_code_btn).setOnClickListener(new HomeClickListener(this, 3));
        view.findViewById(R.id.exchange_bt).setOnClickListener(new HomeClickListener(this, 4));
        view.findViewById(R.id.channel_bt).setOnClickListener(new HomeClickListener(this, 5));
        // Code 6 has no case of its own and falls to HomeClickListener's default branch, the
        // questions sheet.
        view.findViewById(R.id.support_bt).setOnClickListener(new HomeClickListener(this, 6));

        ApiSession req = new ApiSession(requireActivity(), ApiClient.encodeText("Z2V0UXVlc3Rpb25zLnBocA=="));
        // The questions response is handled by CallbackAdapter with code 26 on this fragment,
        // using the stored token.
        req.requestApi(new CallbackAdapter(26, HomeFragment.this), prefs.getToken());

        return view;
    }
}
