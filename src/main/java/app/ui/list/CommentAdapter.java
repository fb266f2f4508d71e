/*
 * Backs the comment list: items, supplied by the activity, gives one row per comment, and
 * getItemCount adds a trailing add row. A comment with id 2377 is drawn as an input row. The
 * others show their text, a checkbox tied by text to SetOrderActivity.pendingOrders, and edit and
 * delete buttons only when editable. Comments created through addComment are also kept in
 * addedComments, which updateComment edits; CommentClickListener and DeleteCommentListener change
 * both lists and call notifyDataSetChanged.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.models.Comment;

import app.core.BaseActivity;
import app.ui.click.SwitchClickListener;
import app.ui.click.TaggedClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class CommentAdapter extends RecyclerView.Adapter
{
    /**
     * Text a comment had before the latest matching updateComment call; the save modes of
     * CommentClickListener look it up in pendingOrders to swap in the new text.
     */
    public String editingText;

    public final ArrayList addedComments;
    public final List items;

    public final RecyclerView recyclerView;

    public final BaseActivity activity;

    public CommentAdapter(RecyclerView recyclerView, ArrayList items, SetOrderActivity activity)
    {
        this.addedComments = new ArrayList();

        this.recyclerView = recyclerView;
        this.items = items;
        this.activity = activity;
    }

    /**
     * Builds the id from four random digits and parses it, so leading zeros drop: 0,4,1,7 gives
     * "0417" and id 417, always between 0 and 9999. The nextInt(9) argument only sets the
     * builder's capacity. The editable comment goes into addedComments only; the caller puts it in
     * items.
     */
    public final int addComment(String text)
    {
        String digits = "0123456789";
        char[] chars = digits.toCharArray();

        Random random = new Random();
        StringBuilder sb = new StringBuilder(random.nextInt(9));
        for (int i2 = 0; i2 < 4; i2++) {
            sb.append(chars[random.nextInt(chars.length)]);
        }

        int id = Integer.parseInt(sb.toString());
        Comment addedComment = new Comment(id, text, true);

        addedComments.add(addedComment);

        return id;
    }

    /**
     * Searches only addedComments and updates every entry with the id. For comments taken from
     * addedComments, items holds the same objects, so their rows show the change after rebinding.
     * No match leaves editingText as it was.
     */
    public final void updateComment(String text, int id)
    {
        for (int i = 0; i < addedComments.size(); i++)
        {
            if (((Comment) addedComments.get(i)).id == id)
            {
                editingText = ((Comment) addedComments.get(i)).text;
                ((Comment) addedComments.get(i)).text = text;
            }
        };
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType)
    {
        return new CommentViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.comment_text_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;

        // Position equals items.size() only for the extra last row, which shows the add layout.
        if (position != items.size())
        {
            holder.commentLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);

            // id 2377 marks the row in which a new comment is being typed
            if (((Comment) items.get(position)).id == 2377)
            {
                holder.textField.setEnabled(true);
                holder.textField.requestFocus();

                holder.editButton.setImageResource(R.drawable.ic_tick_green);
                holder.editButton.setOnClickListener(new TaggedClickListener(this, 4, holder));

                holder.deleteButton.setOnClickListener(new SwitchClickListener(7, this));
            }
            else
            {
                // Each state is set in both branches because a recycled holder keeps whatever its
                // previous row set.
                holder.textField.setEnabled(false);
                holder.editButton.setImageResource(R.drawable.ic_edit_);

                if (SetOrderActivity.pendingOrders.contains(((Comment) items.get(position)).text))
                {
                    holder.checkBox.setChecked(true);
                }
                else
                {
                    holder.checkBox.setChecked(false);
                };

                holder.checkBox.setOnClickListener(new CommentClickListener(this, holder, position, 1));

                if (((Comment) items.get(position)).editable)
                {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.editButton.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.editButton.setVisibility(View.GONE);
                }

                holder.textField.setText(((Comment) items.get(position)).text);

                holder.deleteButton.setOnClickListener(new CommentClickListener(this, holder, position, 2));
                holder.editButton.setOnClickListener(new CommentClickListener(this, holder, position, 3));
            }
        }
        else
        {
            holder.commentLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);

            // The three-argument constructor sets mode 0.
            holder.addLayout.setOnClickListener(new CommentClickListener(position, holder, this));
        };
    }

    @Override
    public final int getItemCount()
    {
        return items.size() + 1;
    }
}
