package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.click.TaggedClickListener;
import app.ui.list.CommentAdapter;
import com.app.caferubika.R;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.models.Comment;

import java.util.ArrayList;

/**
 * One listener for several SetOrderActivity buttons, with type picking the action: 0 closes, 1
 * checks and confirms an order, 2 and 3 step the count, 4 opens the comment dialog, and 5 and
 * above submit.
 */
public final class OrderClickListener implements View.OnClickListener {
    public final int type;
    public final SetOrderActivity activity;

    public OrderClickListener(SetOrderActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;

            case 1:
                if (activity.orderType.equals("follow")) {
                    // Follow orders are checked against getBalance, while other types use
                    // getAvailableBalance. For example, currentCount 20 at unitPrice 5 needs at
                    // least 100 coins.
                    if (activity.account.getFollowCoin() >= activity.currentCount * activity.unitPrice) {
                        // Confirming runs type 5, which submits the order.
                        activity.showNoticeDialog("تایید سفارش", "آیا از ثبت سفارش برای این حساب کاربری اطمینان دارید ؟",
                                null, "ثبت سفارش", activity.getString(R.string.close), new OrderClickListener(activity, 5), null, false);
                    } else {
                        activity.showToast("مقدار سکه های شما برای سفارش کافی نمی باشد.");
                    }
                }
                else if (activity.account.getPublicCoin() >= activity.currentCount * activity.unitPrice) {
                    if (activity.orderType.equals("like")) {
                        // Confirming runs type 6, which submits the same way as type 5.
                        activity.showNoticeDialog("تایید سفارش", "آیا از ثبت سفارش برای این پست اطمینان دارید ؟",
                                null, "ثبت سفارش", activity.getString(R.string.close), new OrderClickListener(activity, 6), null, false);
                    }

                    else if (SetOrderActivity.pendingOrders.size() >= 3) {
                        // join the selected comment ids with "-"
                        StringBuilder builder = new StringBuilder();
                        // Order types other than follow and like need at least 3 selected
                        // comments, and their ids are joined with "-", so a, b and c give "a-b-c".
                        for (int i = 0; i < SetOrderActivity.pendingOrders.size(); i++) {
                            if (builder.length() == 0) {
                                builder = new StringBuilder((String) SetOrderActivity.pendingOrders.get(i));
                            } else {
                                builder.append("-");
                                builder.append((String) SetOrderActivity.pendingOrders.get(i));
                            }
                        }
                        final String commentsIds = builder.toString();
                        // This confirm goes to TaggedClickListener mode 1 with the joined ids
                        // rather than to type 5 or 6.
                        activity.showNoticeDialog("تایید سفارش", "آیا از ثبت سفارش برای این پست اطمینان دارید ؟",
                                null, "ثبت سفارش", activity.getString(R.string.close), new TaggedClickListener(activity, 1, commentsIds), null, false);
                    } else {
                        activity.showToast("لطفا حداقل 3 کامنت را انتخاب نمایید");
                    }

                } else {
                    activity.showToast("مقدار سکه های شما برای سفارش کافی نمی باشد.");
                }
                break;

            case 2:
                // The limit is checked on currentCount, but the new value comes from parsing
                // countEditText; an empty field counts as minCount.
                if (activity.currentCount < activity.maxCount) {
                    activity.isDirty = true;
                    activity.countEditText.setText(String.valueOf((activity.countEditText.getText().length() == 0 ? activity.minCount : Integer.parseInt(activity.countEditText.getText().toString())) + 1));
                }
                break;

            case 3:
                // Mirror of type 2, so stepping down stops at minCount.
                if (activity.currentCount > activity.minCount) {
                    activity.isDirty = true;
                    activity.countEditText.setText(String.valueOf((activity.countEditText.getText().length() == 0 ? activity.minCount : Integer.parseInt(activity.countEditText.getText().toString())) - 1));
                }
                break;

            case 4: {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.comment_text_dialog);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ArrayList<Comment> defaultComments = new ArrayList<>();
                String[] defaultItems = activity.getResources().getStringArray(R.array.default_comment);

                for (String item : defaultItems)
                    defaultComments.add(new Comment(0, item, false));

                // The dialog's RecyclerView is stored on the activity and replaces any earlier
                // one.
                activity.recyclerView = dialog.findViewById(R.id.recyclerView);
                activity.recyclerView.setAdapter(new CommentAdapter(activity.recyclerView, defaultComments, activity));
                activity.recyclerView.scrollToPosition(defaultItems.length);

                // Submit only cancels the dialog through DialogDismissListener type 0.
                dialog.findViewById(R.id.submit_bt).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                break;
            }

            case 5:
                activity.showProgress();
                activity.submitOrder(null);
                break;

            default:
                // Type 6 and any other value submit exactly as type 5 does.
                activity.showProgress();
                activity.submitOrder(null);
                break;
        }
    }
}
