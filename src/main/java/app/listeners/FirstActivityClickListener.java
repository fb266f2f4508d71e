/*
 * Routes clicks on the first screen by a type code. Type 0 opens the login screen and closes this
 * one. Every other value opens a privacy notice filled from the application-wide privacy text,
 * with a confirm button wired to DialogActionListener type 0.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.caferubika.R;
import com.app.caferubika.activities.FirstActivity;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.base.Application;

public final class FirstActivityClickListener implements View.OnClickListener {
    public final FirstActivity activity;
    public final int type;

    public FirstActivityClickListener(FirstActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // Calling finish() after startActivity removes this screen from the back stack, so
                // pressing back from login does not return here.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            default:
                activity.showNoticeDialog(activity.getString(R.string.privacy),
                        Application.appStrings.getPrivacy(), null, activity.getString(R.string.confirm),
                        null, new DialogActionListener(0), null, false);
        }
    }
}
