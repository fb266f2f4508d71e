package com.app.caferubika.activities;

import android.os.Bundle;

import com.app.caferubika.R;

import app.core.BaseActivity;
import app.listeners.FirstActivityClickListener;

/**
 * The first screen of a user who is not logged in: the login button opens LoginActivity and the
 * privacy button shows the privacy text from the splash strings.
 */
public class FirstActivity extends BaseActivity {
    public static int DEFAULT_VALUE;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first);
        findViewById(R.id.login_bt).setOnClickListener(new FirstActivityClickListener(this, 0));
        findViewById(R.id.privacy_bt).setOnClickListener(new FirstActivityClickListener(this, 1));
    }
}
