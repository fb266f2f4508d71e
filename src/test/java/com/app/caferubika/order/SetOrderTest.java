package com.app.caferubika.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.coin.OrderFragment;
import app.core.AccountDb;
import app.core.PrefsStore;
import app.ui.list.CommentViewHolder;
import app.ui.list.PostViewHolder;

import service.CoinHandlers;

/**
 * Placing an order opened from the order page (settings: 10 to 5000 of each type, 1 coin
 * each, 20% bonus), and the rules it rests on: the count limits and price, the 3-comment rule
 * and the balance check.
 */
@RunWith(RobolectricTestRunner.class)
public class SetOrderTest {
    private OrderDevice d;
    private SetOrderActivity order;

    @Before
    public void setUp() throws Exception {
        d = new OrderDevice();
    }

    @After
    public void tearDown() {
        Stubs.stop();
    }

    /** Opens the like (like_bt) or comment (comment_bt) order of the newest own post, or the follow order. */
    private void open(int button) {
        OrderFragment page = d.orderPage();
        if (button != R.id.request_follow_bt) {
            d.host.click(((PostViewHolder) page.postsList.findViewHolderForAdapterPosition(0)).postCard);
        }
        d.host.click(button);
        order = (SetOrderActivity) d.host.follow();
    }

    private List<CoinHandlers.Order> orders() {
        return CoinHandlers.book(d.service.state).orders;
    }

    /** Places the order on screen: its button, then the confirm dialog's. */
    private void confirm() {
        d.host.click(R.id.submit_bt);
        d.host.click(R.id.noticeSubmit);
    }

    @Test
    public void likeOrderIsPlacedAndPaid() throws Exception {
        open(R.id.like_bt);
        assertTrue(d.host.screenTexts().contains("Like order"));
        d.host.click(R.id.plus_bt);
        d.host.click(R.id.plus_bt);
        // 12 with the 20% bonus: 14.
        assertEquals("12", order.countEditText.getText().toString());
        assertEquals("14 سکه", order.coinView.getText().toString());
        confirm();
        assertEquals(1, orders().size());
        assertEquals("like", orders().get(0).type);
        assertEquals(14, orders().get(0).count);
        assertEquals(d.shop.postIds.get(29), orders().get(0).postId);
        assertEquals(286, d.account.publicCoin);
        assertEquals(286, AccountDb.getInstance().getCurrentAccount().getPublicCoin());
        assertEquals("286", order.balanceView.getText().toString());
        d.host.click(R.id.noticeSubmit);
        assertTrue(order.isFinishing());
    }

    @Test
    public void countStaysWithinLimitsAndPriceFollowsIt() throws Exception {
        open(R.id.like_bt);
        d.host.click(R.id.minus_bt);
        assertEquals("10", order.countEditText.getText().toString());
        order.countEditText.setText("4");
        d.host.settle(2500);
        assertEquals("10", order.countEditText.getText().toString());
        assertEquals("12 سکه", order.coinView.getText().toString());
        // A cleared field goes back to the minimum.
        order.countEditText.setText("");
        d.host.settle(2500);
        assertEquals("10", order.countEditText.getText().toString());
        // Cleared, then stepped up at once: from the minimum.
        order.countEditText.setText("");
        d.host.click(R.id.plus_bt);
        assertEquals("11", order.countEditText.getText().toString());
        d.host.settle(2500);

        SeekBar bar = order.countSeekBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(90);
        drag.onStopTrackingTouch(bar);
        assertEquals("100", order.countEditText.getText().toString());
        assertEquals("120 سکه", order.coinView.getText().toString());

        order.countEditText.setText("6000");
        d.host.settle(2500);
        assertEquals(4990, bar.getProgress());
        assertEquals("7200 سکه", order.coinView.getText().toString());
    }

    @Test
    public void commentOrderNeedsThreeComments() throws Exception {
        open(R.id.comment_bt);
        d.host.click(R.id.comment_bt);
        RecyclerView list = Host.dialog().findViewById(R.id.recyclerView);
        // 18 default comments and the add row, scrolled to the end.
        assertEquals(19, list.getAdapter().getItemCount());
        d.host.click(row(list, 16).checkBox);
        d.host.click(row(list, 17).checkBox);
        // The dialog's button closes it; the screen's asks for the order.
        d.host.click(R.id.submit_bt);
        d.host.click(R.id.submit_bt);
        assertEquals("لطفا حداقل 3 کامنت را انتخاب نمایید", Host.toast());
        assertEquals(0, orders().size());

        d.host.click(R.id.comment_bt);
        list = Host.dialog().findViewById(R.id.recyclerView);
        d.host.click(row(list, 18).addLayout);
        row(list, 18).textField.setText("My words");
        d.host.click(row(list, 18).editButton);
        d.host.click(row(list, 18).checkBox);
        // Edited while chosen: the choice follows the new text.
        d.host.click(row(list, 18).editButton);
        row(list, 18).textField.setText("My own words");
        d.host.click(row(list, 18).editButton);
        // Saved once more, the button still turns editing on.
        d.host.click(row(list, 18).editButton);
        d.host.click(row(list, 18).editButton);
        d.host.click(row(list, 18).editButton);
        assertTrue(row(list, 18).textField.isEnabled());
        d.host.click(row(list, 18).editButton);
        // Deleted after asking: the chosen comment goes with it.
        list.scrollToPosition(19);
        d.host.settle();
        d.host.click(row(list, 19).addLayout);
        row(list, 19).textField.setText("Spare");
        d.host.click(row(list, 19).editButton);
        d.host.click(row(list, 19).checkBox);
        d.host.click(row(list, 19).deleteButton);
        d.host.click(((AlertDialog) Host.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(20, list.getAdapter().getItemCount());
        // The edited comment, bound again, keeps its new text and its tick.
        assertEquals("My own words", row(list, 18).textField.getText().toString());
        assertTrue(row(list, 18).checkBox.isChecked());
        d.host.click(list.getRootView().findViewById(R.id.submit_bt));
        confirm();
        assertEquals(1, orders().size());
        assertEquals("Brilliant-Lovely-My own words", orders().get(0).value);
    }

    @Test
    public void balanceIsCheckedOnTheDeviceAndByTheService() throws Exception {
        open(R.id.like_bt);
        order.countEditText.setText("300");
        d.host.settle(2500);
        // 360 coins with the bonus, 300 held.
        d.host.click(R.id.submit_bt);
        assertEquals("مقدار سکه های شما برای سفارش کافی نمی باشد.", Host.toast());

        order.countEditText.setText("100");
        d.host.settle(2500);
        d.account.publicCoin = 50;
        confirm();
        assertEquals("موجودی سکه شما کافی نیست", Host.toast());
        assertEquals(0, orders().size());
        assertEquals(50, d.account.publicCoin);
    }

    @Test
    public void errorDialogsRetryOrLogInAgain() throws Exception {
        open(R.id.request_follow_bt);
        d.service.state.outage = true;
        confirm();
        assertTrue(d.host.screenTexts().contains("Could not reach the server. Please try again."));
        d.service.state.outage = false;
        d.host.click(R.id.noticeSubmit);
        assertEquals(1, orders().size());
        assertEquals("follow", orders().get(0).type);
        assertEquals(d.shop.id, orders().get(0).profileId);
        assertEquals(488, d.account.followCoin);

        d.host.click(R.id.noticeSubmit);
        open(R.id.like_bt);
        d.service.state.accountsByToken.clear();
        confirm();
        assertTrue(d.host.screenTexts().contains("Your session has expired. Please log in again."));
        d.host.click(R.id.noticeSubmit);
        assertEquals(SplashActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", new PrefsStore().getToken());
    }

    private static CommentViewHolder row(RecyclerView list, int position) {
        return (CommentViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}
