/*
 * Click handler whose behaviour is chosen by an integer type fixed at construction. For types 0,
 * 1, 4, 11, 12 and 16, onClick reads one static value from another screen into a local. Any other
 * type, such as the 2 that FreeCoinInfoCallback passes, matches no case, and the click has no
 * effect here.
 */
package app.listeners;

import android.view.View;

import app.coin.GetCoinFragment2;
import app.coin.OrderFragment;

import com.app.caferubika.activities.FirstActivity;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.InviteActivity;
import com.app.caferubika.models.Shop;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and is set once in the constructor.
     */
    public final int type;

    public DialogActionListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                int i = FirstActivity.DEFAULT_VALUE;
                break;
            case 1:
                Shop.Products.Items items = FreeCoinActivity.selectedItem;
                break;
            case 4:
                int inviteValue = InviteActivity.DEFAULT_VALUE;
                break;
            case 11:
                int incr = GetCoinFragment2.INITIAL_INDEX;
                break;
            case 12:
                int decr = GetCoinFragment2.INITIAL_INDEX;
                break;
            case 16:
                int startPage = OrderFragment.START_PAGE;
                break;
        }
    }
}
