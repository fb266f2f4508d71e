/*
 * Runs when deletion is confirmed in the alert built by CommentClickListener mode 2. It removes
 * the comment at the captured position from addedComments, pendingOrders and items, then redraws
 * the list.
 */
package app.ui.list;

import android.content.DialogInterface;

import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.models.Comment;

public final class DeleteCommentListener implements DialogInterface.OnClickListener
{
    public final CommentAdapter adapter;

    public final CommentViewHolder holder;

    public final int position;

    public DeleteCommentListener(int position, CommentViewHolder holder, CommentAdapter adapter)
    {
        this.adapter = adapter;

        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        CommentAdapter adapter = this.adapter;

        // Unchecking first resets the recycled holder's checkbox. The comment's id and text are
        // read before the item is removed from items.
        holder.checkBox.setChecked(false);
        int id = ((Comment) adapter.items.get(position)).id;
        for (int j = 0; j < adapter.addedComments.size(); j++)
        {
            if (((Comment) adapter.addedComments.get(j)).id == id)
            {
                adapter.addedComments.remove(j);
            }
        };
        SetOrderActivity.pendingOrders.remove(((Comment) adapter.items.get(position)).text);
        adapter.items.remove(adapter.items.get(position));
        adapter.notifyDataSetChanged();
    }
}
