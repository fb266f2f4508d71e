/*
 * Syncs the order screen's seek bar and coin cost with text typed into the count field. It shares
 * hasChanged with SetOrderSeekBarListener: during a drag, the text that the seek bar writes is
 * ignored here, so the two don't drive each other. Outside a drag, the text is processed only when
 * isDirty is set. An edit made without isDirty instead schedules a UiRunnable of type 5 after two
 * seconds.
 */
package app.listeners;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.app.caferubika.activities.SetOrderActivity;

public final class SetOrderTextWatcher implements TextWatcher {
    public final SetOrderActivity activity;

    public SetOrderTextWatcher(SetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.hasChanged || activity.isDirty) {
            if (activity.hasChanged) {
                return;
            }
            // Empty text and counts below minCount snap back to minCount. Progress is an offset
            // from minCount, so minCount is progress 0.
            if (activity.countEditText.getText().length() == 0 || Integer.parseInt(activity.countEditText.getText().toString()) < activity.minCount) {
                activity.countSeekBar.setProgress(0);
                // Setting the text here calls this watcher again before isDirty is cleared. The
                // nested call sees minCount, takes the else branch and clears isDirty, and then
                // this call finishes the same computation.
                activity.countEditText.setText(String.valueOf(activity.minCount));
            } else {
                // Counts above maxCount move the bar to its end but leave the text as typed; for
                // example, min 100, max 1000 and text 1500 set progress 900, while the cost still
                // uses 1500.
                activity.countSeekBar.setProgress((Integer.parseInt(activity.countEditText.getText().toString()) <= activity.maxCount ? Integer.parseInt(activity.countEditText.getText().toString()) : activity.maxCount) - activity.minCount);
            }
            if (activity.isSubmitting && activity.prefs.getSettings().getSpecialOrderPercent() != 0) {
                activity.currentCount = Integer.parseInt(activity.countEditText.getText().toString());
                // The special percent is added on top of the typed count; for example, 200 at 10
                // percent becomes 220.
                activity.currentCount += Math.round(activity.prefs.getSettings().getSpecialOrderPercent() * activity.currentCount / 100);
            } else {
                activity.currentCount = Integer.parseInt(activity.countEditText.getText().toString());
            }
            activity.coinView.setText(activity.currentCount * activity.unitPrice + " سکه");
            // With isDirty cleared, the next edit outside a drag takes the delayed-runnable path
            // instead.
            activity.isDirty = false;
            return;
        }

        // new Handler() binds to the current thread's looper, which is the UI thread for
        // TextWatcher callbacks. Each such edit posts its own runnable, so quick typing queues
        // several.
        new Handler().postDelayed(new UiRunnable(5, this), 2000L);
    }

}
