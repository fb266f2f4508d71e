package com.app.caferubika.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.FreeCoinInfo;
import com.app.caferubika.models.Splash;

import app.core.BaseActivity;
import app.json.JsonMapper;
import app.listeners.InviteClickListener;

/**
 * Invite page: the user's invite code (copy), how many joined with it, the page info and the
 * coins both sides get, the invite message, and the referral card where a user who joined through
 * someone enters that person's code once (InviteClickListener kind 2).
 */
public class InviteActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Rebuilt from the JSON that FreeCoinActivity passes in "info".
     */
    public FreeCoinInfo.Invitations invitations;
    public AppCompatEditText codeEditText;
    public View sendCodeButton;
    public View referralCardLayout;
    /**
     * Shown once a referral code was accepted.
     */
    public View beforeInviteLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        invitations = (FreeCoinInfo.Invitations) new JsonMapper().fromJson(FreeCoinInfo.Invitations.class, getIntent().getStringExtra("info"));
        codeEditText = findViewById(R.id.code_edt);
        sendCodeButton = findViewById(R.id.submit_bt);
        referralCardLayout = findViewById(R.id.referral_card);
        beforeInviteLayout = findViewById(R.id.after_invite_lyt);

        ((AppCompatTextView) findViewById(R.id.invite_code_tv)).setText(invitations.getInviteCode());
        ((AppCompatTextView) findViewById(R.id.invite_count_tv)).setText(getString(R.string.invite_count, invitations.getInviteCount()));
        ((AppCompatTextView) findViewById(R.id.page_info_tv)).setText(Application.appStrings.getReferralPageInfo());
        Splash.Setting settings = prefs.getSettings();
        ((AppCompatTextView) findViewById(R.id.invite_coins_tv)).setText(getString(R.string.invite_coins, settings.getInviterCoin(), settings.getInvitedCoin()));
        // A referral code counts once: after it, the card gives way to the after-invite view.
        if (invitations.getSubdivided()) {
            referralCardLayout.setVisibility(View.GONE);
            beforeInviteLayout.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.invite_message_bt).setOnClickListener(new InviteClickListener(this, 0));
        findViewById(R.id.copy_bt).setOnClickListener(new InviteClickListener(this, 1));
        sendCodeButton.setOnClickListener(new InviteClickListener(this, 2));
        findViewById(R.id.back_iv).setOnClickListener(new InviteClickListener(this, 3));
    }
}
