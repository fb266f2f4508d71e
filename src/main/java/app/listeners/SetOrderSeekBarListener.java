/*
 * Keeps the order screen's count field, computed count and coin cost in step with the seek bar
 * during a drag. hasChanged is set when a touch starts and cleared on release, so progress changes
 * made outside a drag are ignored here.
 */
package app.listeners;

import android.widget.SeekBar;

import com.app.caferubika.activities.SetOrderActivity;

public final class SetOrderSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SetOrderActivity activity;

    public SetOrderSeekBarListener(SetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.hasChanged) {
            if (activity.isSubmitting && activity.prefs.getSettings().getSpecialOrderPercent() != 0) {
                activity.currentCount = activity.minCount + progress;
                activity.countEditText.setText(String.valueOf(activity.currentCount));
                // The field shows the base count, while currentCount adds the special-order
                // percent when submitting; for example, minCount 100, progress 50 and percent 20
                // show 150 and keep 180, costing 180 times unitPrice.
                activity.currentCount += Math.round(activity.prefs.getSettings().getSpecialOrderPercent() * activity.currentCount / 100);
            } else {
                activity.currentCount = activity.minCount + progress;
                activity.countEditText.setText(String.valueOf(activity.currentCount));
            }
            activity.coinView.setText(activity.currentCount * activity.unitPrice + " سکه");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.hasChanged = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.hasChanged = false;
    }
}
