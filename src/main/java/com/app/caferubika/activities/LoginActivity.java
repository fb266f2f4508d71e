package com.app.caferubika.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;
import com.app.caferubika.models.Result;

import actionmode.ApiSession;

import app.api.ApiClient;
import app.callbacks.ResultCallback;
import app.core.BaseActivity;
import app.listeners.LoginResultCallback2;
import app.listeners.UiTimerTask;
import app.net.AuthRequestTask;
import app.net.UserActionRequest;

import java.util.Timer;

import org.json.JSONArray;

/**
 * Login with the social network's phone code. The phone number asks the network for a code
 * (sendCode, answered to onResult), a countdown driven by UiTimerTask holds back a resend, the code
 * signs in (signIn, answered to LoginResultCallback2) and the profiles of that account come back:
 * one profile logs in at once, several are offered in a choice dialog. loginUser sends the chosen
 * profiles to the service, whose answer (ApiSession.parseAccounts) stores them and restarts at the
 * splash.
 */
public class LoginActivity extends BaseActivity implements ResultCallback, View.OnClickListener {
    /**
     * Seconds before the code may be asked for again.
     */
    public static final int RESEND_SECONDS = 60;

    public View phoneStep, codeStep, resendButton;
    public AppCompatEditText phoneInput, codeInput;
    public AppCompatTextView codePhoneText, timerText;
    public Timer timer;
    public int remainingSeconds;
    /**
     * The phone number in the network's form (98 and the number without its leading 0), and the
     * hash that the network's answer to sendCode gave for it.
     */
    public String phone, phoneCodeHash;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login);
        phoneStep = findViewById(R.id.phone_step);
        codeStep = findViewById(R.id.code_step);
        phoneInput = findViewById(R.id.phone_et);
        codeInput = findViewById(R.id.login_code_et);
        codePhoneText = findViewById(R.id.code_phone_tv);
        timerText = findViewById(R.id.resend_timer_tv);
        resendButton = findViewById(R.id.resend_bt);
        findViewById(R.id.send_code_bt).setOnClickListener(this);
        findViewById(R.id.sign_in_bt).setOnClickListener(this);
        findViewById(R.id.edit_phone_bt).setOnClickListener(this);
        resendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.send_code_bt) {
            String number = phoneInput.getText().toString().trim();
            // 0912 123 4567, 912 123 4567 and 98 912 123 4567 all name the same phone.
            if (number.startsWith("+")) {
                number = number.substring(1);
            }
            if (number.startsWith("0")) {
                number = number.substring(1);
            }
            if (number.length() < 10) {
                showToast(getString(R.string.login_phone_short));
                return;
            }
            phone = number.startsWith("98") && number.length() > 10 ? number : "98" + number;
            sendCode();
        } else if (id == R.id.resend_bt) {
            sendCode();
        } else if (id == R.id.sign_in_bt) {
            String code = codeInput.getText().toString().trim();
            if (code.length() < 4) {
                showToast(getString(R.string.login_code_short));
                return;
            }
            signIn(code);
        } else if (id == R.id.edit_phone_bt) {
            stopTimer();
            codeStep.setVisibility(View.GONE);
            phoneStep.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the network to send a login code to phone; its answer reaches onResult.
     */
    public final void sendCode() {
        showProgress();
        new UserActionRequest(Application.apiUrl, phone, null, this, 1).sendRequest();
    }

    /**
     * The network's answer to sendCode, on a worker thread. "ok" carries the phone code hash.
     */
    @Override
    public final void onResult(final Result result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                if (result.getStatus().equals("ok")) {
                    phoneCodeHash = result.getMessage();
                    showCodeStep();
                    startTimer();
                    return;
                }
                showNoticeDialog(getString(R.string.error), getString(R.string.login_code_not_sent), null, getString(R.string.retry), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendCode();
                            }
                        }, null, false);
            }
        });
    }

    /**
     * Shows the code entry, empty, for the number the code went to.
     */
    public final void showCodeStep() {
        phoneStep.setVisibility(View.GONE);
        codeStep.setVisibility(View.VISIBLE);
        codeInput.setText("");
        codePhoneText.setText(getString(R.string.login_code_sent_to, "+" + phone));
    }

    /**
     * Starts the resend countdown: UiTimerTask ticks once a second until it reaches zero.
     */
    public final void startTimer() {
        stopTimer();
        remainingSeconds = RESEND_SECONDS;
        resendButton.setVisibility(View.GONE);
        timerText.setVisibility(View.VISIBLE);
        timerText.setText(getString(R.string.login_resend_in, remainingSeconds / 60, remainingSeconds % 60));
        timer = new Timer();
        timer.schedule(new UiTimerTask(this), 1000L, 1000L);
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Signs in to the network with the code; LoginResultCallback2 goes on to the profile list.
     */
    public final void signIn(String code) {
        showProgress();
        new AuthRequestTask(Application.apiUrl, phone, phoneCodeHash, code, ApiClient.key,
                new LoginResultCallback2(this, phone, code), 1).send();
    }

    /**
     * Sends the chosen profiles to the service's login. phone is the form that the network's
     * requests carry for these profiles; the answer goes to an ApiSession in its login layout.
     * A single profile arrives here from the worker thread of the profile list, so the progress
     * dialog is shown through the UI thread.
     */
    public final void loginUser(JSONArray rubika_accounts, String phone, String code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress();
            }
        });
        ApiSession apiSession = new ApiSession(this, ApiClient.buildUrl("login"));
        apiSession.putParam("rubika_accounts", rubika_accounts.toString());
        apiSession.requestApi(new ApiSession(this, phone, rubika_accounts, code), this.prefs.getToken());
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }
}
