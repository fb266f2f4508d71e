/*
 * Runs one of fourteen click behaviours, picked by the action code given at construction. Each
 * branch casts target to the type it expects, so a mismatched pair throws ClassCastException only
 * when the click happens. Codes 2, 3, 4, 8, 9 and 10 log the user out through that screen's
 * preferences store: they clear the logged-in flag, token and public key, open SplashActivity and
 * finish the current activity; 2, 4 and 10 first delete the stored account for the current public
 * key. Code 6 switches to another saved account, 7 drops the last comment, and the rest finish a
 * screen, rotate the lucky wheel or act on other view helpers.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.activities.TrackOrdersActivity;
import com.app.caferubika.components.luckywheel.LuckyWheelView;
import com.app.caferubika.components.luckywheel.PielView;
import com.app.caferubika.models.Account;

import actionmode.ApiSession;

import app.ui.list.AccountAdapter;
import app.ui.list.CommentAdapter;
import app.coin.GetCoinFragment2;
import app.coin.HomeFragment;
import app.coin.PaymentCallback;
import app.coin.ShopFragment;
import app.core.AccountDb;
import app.core.PrefsStore;
import app.handler.ActivityHolder;
import app.listeners.FreeCoinCallback2;

import r3.k_2;
import r3.u_2;

import java.util.List;
import java.util.Random;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value outside 0 to 12 takes the default password
     * toggle.
     */
    public final int action;
    /**
     * The object the chosen branch acts on; its required type depends on action and is not checked
     * until the click.
     */
    public final Object target;

    public SwitchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final MainActivity mainActivity = (MainActivity) target;
                mainActivity.finish();
                break;
            case 1:
                final LuckyWheelView luckyWheelView = (LuckyWheelView) target;
                final Random random = new Random();
                // rotateTo needs a wheel with at least one item: with zero items, nextInt(0)
                // throws IllegalArgumentException.
                final PielView pielView = luckyWheelView.pielView;
                // Any item may be picked; the second argument is -1, 0 or 1, since Java's % keeps
                // the sign.
                pielView.rotateTo(random.nextInt(pielView.getLuckyItemListSize()), new Random().nextInt() * 3 % 2, true);
                break;
            case 2:
                final FreeCoinActivity freeCoinActivity = ((FreeCoinCallback2) target).activity;
                // The public key is read before it is nulled below, so the account deleted is the
                // one currently signed in.
                AccountDb.getInstance().deleteAccount(freeCoinActivity.prefs.getPublicKey());
                freeCoinActivity.prefs.setLoggedIn(false);
                freeCoinActivity.prefs.setToken(null);
                freeCoinActivity.prefs.setPublicKey(null);
                freeCoinActivity.startActivity(new Intent(freeCoinActivity, SplashActivity.class));
                freeCoinActivity.finish();
                break;
            case 3:
                final LoginActivity loginActivity = (LoginActivity) ((ApiSession) target).data;
                // Unlike codes 2, 4 and 10, this branch keeps the stored account and clears only
                // the session fields.
                loginActivity.prefs.setLoggedIn(false);
                loginActivity.prefs.setToken(null);
                loginActivity.prefs.setPublicKey(null);
                loginActivity.startActivity(new Intent(loginActivity, SplashActivity.class));
                loginActivity.finish();
                break;
            case 4:
                final ActivityHolder activityHolder = (ActivityHolder) target;
                // owner must be a SetOrderActivity here; code 9 uses the same ActivityHolder type
                // with a HomeFragment owner.
                final SetOrderActivity setOrderActivity = (SetOrderActivity) activityHolder.owner;
                AccountDb.getInstance().deleteAccount(setOrderActivity.prefs.getPublicKey());
                setOrderActivity.prefs.setLoggedIn(false);
                setOrderActivity.prefs.setToken(null);
                setOrderActivity.prefs.setPublicKey(null);
                setOrderActivity.startActivity(new Intent(setOrderActivity, SplashActivity.class));
                setOrderActivity.finish();
                break;
            case 5:
                final TrackOrdersActivity trackOrdersActivity = (TrackOrdersActivity) target;
                trackOrdersActivity.finish();
                break;
            case 6:
                final AccountAdapter accountAdapter = (AccountAdapter) target;
                final PrefsStore prefs = accountAdapter.session;
                String user = null;
                // Switch to the first remaining account, or log out if none is left
                if (AccountDb.getInstance().getAllAccounts().size() > 1) {
                    // The delete runs before both get(0) reads, so they see the list without the
                    // current account; the list is fetched again for each call.
                    AccountDb.getInstance().deleteAccount(prefs.getPublicKey());
                    prefs.setLoggedIn(true);
                    prefs.setToken(((Account) AccountDb.getInstance().getAllAccounts().get(0)).getToken());
                    user = ((Account) AccountDb.getInstance().getAllAccounts().get(0)).getPk();
                } else {
                    // With one saved account or none, nothing is deleted and user stays null, so
                    // the public key set below is cleared.
                    prefs.setLoggedIn(false);
                    prefs.setToken(null);
                }
                // Runs on both paths: it stores the chosen account's key after a switch, or null
                // after a logout.
                prefs.setPublicKey(user);
                final Activity adapterActivity = accountAdapter.activity;
                adapterActivity.startActivity(new Intent(adapterActivity, SplashActivity.class));
                // overridePendingTransition must follow startActivity for the enter and exit
                // animations to apply to the move to SplashActivity.
                adapterActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
                adapterActivity.finish();
                break;
            case 7:
                final CommentAdapter commentAdapter = (CommentAdapter) target;
                final List comments = commentAdapter.items;
                // Removes the last comment; with an empty list the index is -1 and remove throws
                // IndexOutOfBoundsException.
                comments.remove(comments.size() - 1);
                commentAdapter.notifyDataSetChanged();
                break;
            case 8:
                final GetCoinFragment2 getCoinFragment = (GetCoinFragment2) ((app.coin.UpdateOrderCallback) target).target;
                getCoinFragment.prefs.setLoggedIn(false);
                getCoinFragment.prefs.setToken(null);
                getCoinFragment.prefs.setPublicKey(null);
                // A fragment starts activities and finishes through its host; requireActivity
                // throws IllegalStateException if the fragment is not attached.
                getCoinFragment.startActivity(new Intent(getCoinFragment.requireActivity(), SplashActivity.class));
                getCoinFragment.requireActivity().finish();
                break;
            case 9:
                final ActivityHolder activityHolder1 = (ActivityHolder) target;
                final HomeFragment homeFragment = (HomeFragment) activityHolder1.owner;
                homeFragment.prefs.setLoggedIn(false);
                homeFragment.prefs.setToken(null);
                homeFragment.prefs.setPublicKey(null);
                homeFragment.startActivity(new Intent(homeFragment.requireActivity(), SplashActivity.class));
                homeFragment.requireActivity().finish();
                break;
            case 10:
                final PaymentCallback paymentCallback = (PaymentCallback) target;
                final ShopFragment shopFragment = paymentCallback.fragment;
                // As in code 2, the key is read for the delete before it is nulled.
                AccountDb.getInstance().deleteAccount(shopFragment.prefs.getPublicKey());
                shopFragment.prefs.setLoggedIn(false);
                shopFragment.prefs.setToken(null);
                shopFragment.prefs.setPublicKey(null);
                shopFragment.startActivity(new Intent(shopFragment.requireActivity(), SplashActivity.class));
                shopFragment.requireActivity().finish();
                break;
            case 11:
                final r3.d_2 clearIcon = (r3.d_2) target;
                // Acts only when field i is set: the text is cleared in place through its
                // Editable, which is itself checked for null, and then q is called.
                if (clearIcon.i != null) {
                    final Editable text = clearIcon.i.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearIcon.q();
                }
                break;
            case 12:
                ((k_2) target).u();
                break;
            default:
                final u_2 passwordToggle = (u_2) target;
                if (passwordToggle.f != null) {
                    // The selection end is read before the swap and set back after it, so the
                    // cursor keeps its place; getSelectionEnd returns -1 when there is no
                    // selection, and the check below skips that case.
                    final int selectionEnd = passwordToggle.f.getSelectionEnd();
                    // Toggles masking: a PasswordTransformationMethod is removed to show the text,
                    // and any other state, including none, gets the shared password instance.
                    if (passwordToggle.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.f.setTransformationMethod(null);
                    } else {
                        passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    passwordToggle.q();
                }
        }
    }
}
