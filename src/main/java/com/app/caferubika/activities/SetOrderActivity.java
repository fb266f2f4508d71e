package com.app.caferubika.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Account;
import com.app.caferubika.models.OrderResult;
import com.app.caferubika.models.RubikaPost;
import com.app.caferubika.models.RubikaUser;
import com.app.caferubika.models.Splash;
import com.bumptech.glide.Glide;

import actionmode.ApiSession;

import app.api.ApiClient;
import app.core.AccountDb;
import app.core.BaseActivity;
import app.handler.ActivityHolder;
import app.json.JsonMapper;
import app.listeners.OrderClickListener;
import app.listeners.SetOrderSeekBarListener;
import app.listeners.SetOrderTextWatcher;
import app.ui.click.SwitchClickListener;
import app.ui.click.TaggedClickListener;

import java.util.ArrayList;

/**
 * Places one order: "follow" for the user passed as JSON in "user", "like" or "comment" for the
 * post passed in "post". The count moves between the settings' minimum and maximum for the type
 * (follow or public) by seek bar, text and +/-; each unit costs the settings' add coin for that
 * type. The settings' special order percent is added to the count as a bonus, and the price
 * covers it too. Follow orders are paid in follow coins, like and comment orders in public coins.
 */
public class SetOrderActivity extends BaseActivity {
    /**
     * Texts of the comments chosen for a comment order. Static, so the comment rows see it; it is
     * emptied when a new order screen opens.
     */
    public static final ArrayList pendingOrders = new ArrayList();

    public String orderType;
    public Account account;
    public RubikaPost post;
    public RubikaUser user;
    public int minCount, maxCount, unitPrice, currentCount;
    /** True between the start and the stop of a seek bar drag. */
    public boolean hasChanged;
    /** True when the next count text comes from the +/- buttons or the delayed re-read. */
    public boolean isDirty;
    /** True once the form is filled in; from then on the settings' bonus percent is counted. */
    public boolean isSubmitting;
    public EditText countEditText;
    public SeekBar countSeekBar;
    public AppCompatTextView coinView, balanceView;
    /** The list of the comment dialog, set each time the dialog opens. */
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_order);
        account = AccountDb.getInstance().getCurrentAccount();
        pendingOrders.clear();

        orderType = getIntent().getStringExtra("order_type");
        Splash.Setting settings = prefs.getSettings();
        ImageView targetImage = findViewById(R.id.image_iv);
        AppCompatTextView titleView = findViewById(R.id.title_tv);
        AppCompatTextView targetView = findViewById(R.id.username_tv);
        balanceView = findViewById(R.id.coin_tv);
        String imageUrl;
        if (orderType.equals("follow")) {
            user = new JsonMapper().fromJson(RubikaUser.class, getIntent().getStringExtra("user"));
            minCount = settings.getMinFollow();
            maxCount = settings.getMaxFollow();
            unitPrice = settings.getAddFollowCoin();
            titleView.setText(R.string.order_follow_title);
            targetView.setText(user.getUsername());
            balanceView.setText(String.valueOf(account.getFollowCoin()));
            ((ImageView) findViewById(R.id.coin_iv)).setImageResource(R.drawable.ic_follow_coin);
            imageUrl = user.getFullPhotoUrl();
        } else {
            post = new JsonMapper().fromJson(RubikaPost.class, getIntent().getStringExtra("post"));
            minCount = settings.getMinPublic();
            maxCount = settings.getMaxPublic();
            unitPrice = settings.getAddPublicCoin();
            titleView.setText(orderType.equals("like") ? R.string.order_like_title : R.string.order_comment_title);
            targetView.setText(post.getPostProfileUsername());
            balanceView.setText(String.valueOf(account.getPublicCoin()));
            ((ImageView) findViewById(R.id.coin_iv)).setImageResource(R.drawable.ic_public_coin);
            imageUrl = post.getFullThumbnailUrl();
            // Only comment orders choose comments.
            if (orderType.equals("comment")) {
                findViewById(R.id.comment_bt).setVisibility(View.VISIBLE);
            }
        }
        if (imageUrl != null && imageUrl.length() > 10) {
            Glide.with(this).load(imageUrl).into(targetImage);
        }

        ((AppCompatTextView) findViewById(R.id.description_tv)).setText(getString(R.string.order_count_range, minCount, maxCount, unitPrice));
        int bonusPercent = prefs.getSettings().getSpecialOrderPercent();
        if (bonusPercent != 0) {
            AppCompatTextView bonusView = findViewById(R.id.bonus_tv);
            bonusView.setText(getString(R.string.order_bonus, bonusPercent));
            bonusView.setVisibility(View.VISIBLE);
        }

        countEditText = findViewById(R.id.count_et);
        countSeekBar = findViewById(R.id.seekBar);
        coinView = findViewById(R.id.price_tv);
        // The bar's progress is the count above the minimum.
        countSeekBar.setMax(maxCount - minCount);
        countSeekBar.setProgress(0);
        countEditText.setText(String.valueOf(minCount));
        isSubmitting = true;
        currentCount = minCount + Math.round(bonusPercent * minCount / 100);
        coinView.setText(currentCount * unitPrice + " " + getString(R.string.order_coin));

        countSeekBar.setOnSeekBarChangeListener(new SetOrderSeekBarListener(this));
        countEditText.addTextChangedListener(new SetOrderTextWatcher(this));
        findViewById(R.id.back_iv).setOnClickListener(new OrderClickListener(this, 0));
        findViewById(R.id.submit_bt).setOnClickListener(new OrderClickListener(this, 1));
        findViewById(R.id.plus_bt).setOnClickListener(new OrderClickListener(this, 2));
        findViewById(R.id.minus_bt).setOnClickListener(new OrderClickListener(this, 3));
        findViewById(R.id.comment_bt).setOnClickListener(new OrderClickListener(this, 4));
    }

    /**
     * Sends the order: its type, the post or user, the count with any bonus, and for a comment
     * order the chosen comment texts joined by "-". The reply comes to ActivityHolder, which
     * holds the comments for a retry.
     */
    public final void submitOrder(String comments) {
        ApiSession apiSession = new ApiSession(this, ApiClient.buildUrl("submitOrder"));
        apiSession.putParam("order_type", orderType);
        apiSession.putParam("order_count", String.valueOf(currentCount));
        if (orderType.equals("follow")) {
            apiSession.putParam("profile_id", user.getId());
            apiSession.putParam("username", user.getUsername());
            apiSession.putParam("image_url", user.getFullPhotoUrl());
        } else {
            apiSession.putParam("post_id", post.getId());
            apiSession.putParam("profile_id", post.getProfileId());
            apiSession.putParam("username", post.getPostProfileUsername());
            apiSession.putParam("image_url", post.getFullThumbnailUrl());
        }
        if (comments != null) {
            apiSession.putParam("order_value", comments);
        }
        apiSession.requestApi(new ActivityHolder(this, comments, 15), prefs.getToken());
    }

    /**
     * Closes the progress dialog left open by an earlier attempt, before a new one is sent.
     */
    public final void closeDialog() {
        dismissProgress();
    }

    /**
     * Sends a comment order for the comments given (from the confirm dialog, or again from the
     * retry button of the connection error), with the progress dialog shown meanwhile.
     */
    public final void handleOrderResponse(String comments) {
        showProgress();
        submitOrder(comments);
    }

    /**
     * The service stored the order and took its price: the account's balances are updated from
     * the reply, and its message is shown with a button that closes this screen.
     */
    public final void onOrderSaved(String reply) {
        dismissProgress();
        OrderResult result = new JsonMapper().parse(OrderResult.class, reply);
        AccountDb.getInstance().updateCoins(result.getUser());
        account = AccountDb.getInstance().getCurrentAccount();
        balanceView.setText(String.valueOf(orderType.equals("follow") ? account.getFollowCoin() : account.getPublicCoin()));
        showNoticeDialog(getString(R.string.order_done), result.getMessage(), null, getString(R.string.understand), null, new OrderClickListener(this, 0), null, false);
    }

    /**
     * The order was not placed: an expired login offers a new login, a connection error offers
     * the same order again, and any other reply text is shown as it is.
     */
    public final void onOrderFailed(ActivityHolder holder, String comments, String error) {
        dismissProgress();
        if (error.equals("login_required")) {
            showNoticeDialog(getString(R.string.error), getString(R.string.login_required), null, getString(R.string.re_login), getString(R.string.close), new SwitchClickListener(4, holder), null, false);
        } else if (error.equals("server_connection")) {
            showNoticeDialog(getString(R.string.error), getString(R.string.server_error), null, getString(R.string.retry), getString(R.string.close), new TaggedClickListener(holder, 2, comments), null, true);
        } else {
            showToast(error);
        }
    }
}
