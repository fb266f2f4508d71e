package com.app.caferubika.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.caferubika.R;
import com.app.caferubika.models.Account;

import actionmode.ApiSession;

import app.api.ApiClient;

import app.core.AccountDb;
import app.core.BaseActivity;

import app.listeners.TransferActionClickListener;
import app.listeners.ExchangeAmountWatcher;
import app.listeners.TransferAmountWatcher;
import app.listeners.TransferResponseCallback;

/**
 * transferType and changeType keep these defaults until a radio listener changes them.
 * submitTransfer and submitChange send whatever value is current.
 */
public class TransferActivity extends BaseActivity {
    public Account account;
    public EditText coinEt;
    public AppCompatTextView coinTv;
    public String changeType = "follow_to_public";
    public int changeCoin;
    public AppCompatTextView changeDescriptionTv;
    public AppCompatTextView descriptionTv;
    public EditText exchangeCoinEt;
    public AppCompatTextView exchangeCoinTv;
    public RadioButton followRb;
    public EditText usernameEt;
    public RadioButton followToGeneralRb;
    public AppCompatTextView followCoinTv;
    public RadioButton generalToFollowRb;
    public AppCompatTextView publicCoinTv;
    public RadioButton publicRb;
    public int transferCoin;
    public String transferType = "follow";

    /**
     * The username is trimmed before sending. The amount goes as the decimal string of
     * transferCoin, so 250 is sent as "250".
     */
    public final void submitTransfer() {
        ApiSession apiSession = new ApiSession(this, ApiClient.buildUrl("dHJhbnNmZXJDb2luLnBocA=="));
        apiSession.putParam("transfer_type", this.transferType);
        apiSession.putParam("target_username", this.usernameEt.getText().toString().trim());
        apiSession.putParam("coin", String.valueOf(this.transferCoin));
        // Callback mode 0 handles transfer responses and mode 1 handles change responses. Both
        // share one callback class.
        apiSession.requestApi(new TransferResponseCallback(this, 0), this.prefs.getToken());
    }

    public final void submitChange() {
        ApiSession apiSession = new ApiSession(this, ApiClient.buildUrl("Y2hhbmdlQ29pbi5waHA="));
        apiSession.putParam("change_type", this.changeType);
        apiSession.putParam("coin", String.valueOf(this.changeCoin));
        apiSession.requestApi(new TransferResponseCallback(this, 1), this.prefs.getToken());
    }

    public static void refreshAccount(TransferActivity transferActivity) {
        // The field and the local variable are assigned in one step, so both labels read the same
        // fresh account.
        Account currentAccount = transferActivity.account = AccountDb.getInstance().getCurrentAccount();
        transferActivity.followCoinTv.setText(String.valueOf(currentAccount.getFollowCoin()));
        transferActivity.publicCoinTv.setText(String.valueOf(transferActivity.account.getPublicCoin()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The account is loaded before the views are bound because the balance labels below read
        // from it.
        this.account = AccountDb.getInstance().getCurrentAccount();
        setContentView(R.layout.activity_transfer);
        this.followCoinTv = findViewById(R.id.follow_coin);
        this.publicCoinTv = findViewById(R.id.public_coin);
        this.followRb = findViewById(R.id.follow_rb);
        this.publicRb = findViewById(R.id.public_rb);
        this.followToGeneralRb = findViewById(R.id.follow_to_general_rb);
        this.generalToFollowRb = findViewById(R.id.general_to_follow_rb);
        this.coinTv = findViewById(R.id.coin_tv);
        this.exchangeCoinTv = findViewById(R.id.exchange_coin_tv);
        this.descriptionTv = findViewById(R.id.description_tv);
        this.changeDescriptionTv = findViewById(R.id.change_des_tv);
        this.coinEt = findViewById(R.id.coin_et);
        this.usernameEt = findViewById(R.id.username_et);
        this.exchangeCoinEt = findViewById(R.id.exchange_coin_et);
        this.followCoinTv.setText(String.valueOf(this.account.getFollowCoin()));
        this.publicCoinTv.setText(String.valueOf(this.account.getPublicCoin()));
        // The tax note appears only when the tax is above 1. A tax of 0 or 1 leaves the note at
        // its layout visibility.
        if (this.prefs.getSettings().getTransferTaxPercent() > 1) {
            this.descriptionTv.setText("* \u0645\u0627\u0644\u06cc\u0627\u062a \u0627\u0646\u062a\u0642\u0627\u0644 \u0633\u06a9\u0647 "
                    + this.prefs.getSettings().getTransferTaxPercent()
                    + " \u062f\u0631\u0635\u062f \u0645\u06cc \u0628\u0627\u0634\u062f \u06a9\u0647 \u0627\u0632 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u06a9\u0633\u0631 \u0645\u06cc\u0634\u0648\u062f");
            // 0 is View.VISIBLE.
            this.descriptionTv.setVisibility(View.VISIBLE);
        }
        if (this.prefs.getSettings().getChangeTaxPercent() > 1) {
            this.changeDescriptionTv.setText("* \u0645\u0627\u0644\u06cc\u0627\u062a \u062a\u0628\u062f\u06cc\u0644 \u0633\u06a9\u0647 "
                    + this.prefs.getSettings().getChangeTaxPercent()
                    + " \u062f\u0631\u0635\u062f \u0645\u06cc \u0628\u0627\u0634\u062f \u06a9\u0647 \u0627\u0632 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u06a9\u0633\u0631 \u0645\u06cc\u0634\u0648\u062f");
            this.changeDescriptionTv.setVisibility(View.VISIBLE);
        }
        // The index passed to each listener picks the action for that view. Indexes 0 to 3 go to
        // the radio buttons and 4 to 6 to the buttons.
        this.followRb.setOnClickListener(new TransferActionClickListener(this, 0));
        this.publicRb.setOnClickListener(new TransferActionClickListener(this, 1));
        this.followToGeneralRb.setOnClickListener(new TransferActionClickListener(this, 2));
        this.generalToFollowRb.setOnClickListener(new TransferActionClickListener(this, 3));
        // Both amount labels start at "( 0 )" before anything is typed.
        this.coinTv.setText("( 0 )");
        this.coinEt.addTextChangedListener(new TransferAmountWatcher(this));
        this.exchangeCoinTv.setText("( 0 )");
        this.exchangeCoinEt.addTextChangedListener(new ExchangeAmountWatcher(this, 1));
        findViewById(R.id.transfer_bt).setOnClickListener(new TransferActionClickListener(this, 4));
        findViewById(R.id.change_bt).setOnClickListener(new TransferActionClickListener(this, 5));
        findViewById(R.id.back_iv).setOnClickListener(new TransferActionClickListener(this, 6));
    }
}
