/*
 * Handles taps inside comment rows; each instance is fixed at creation to one adapter, holder,
 * position and mode. It changes the adapter's items and addedComments and the static
 * SetOrderActivity.pendingOrders list, which holds the texts of checked comments, and redraws the
 * list after rows are added or removed. During editing it does not rebind. Instead it gives the
 * same holder's edit button a new instance with the next mode, so the button flips between
 * starting and saving an edit.
 */
package app.ui.list;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.models.Comment;

/**
 * Modes: 0 adds a comment, 1 toggles the checkbox, 2 asks before deleting, 3 and 5 start an edit,
 * 4 and the default save it. Mode 3 leads to 4, 4 to 5, 5 to the default, and the default back
 * to 5.
 */
public final class CommentClickListener implements View.OnClickListener
{
    public final int mode;

    public final CommentAdapter adapter;

    public final int position;

    public final CommentViewHolder holder;

    public CommentClickListener(int position, CommentViewHolder holder, CommentAdapter adapter)
    {
        this.mode = 0;

        this.adapter = adapter;

        this.position = position;
        this.holder = holder;
    }

    public CommentClickListener(CommentAdapter adapter, CommentViewHolder holder, int position, int mode)
    {
        this.mode = mode;

        this.adapter = adapter;

        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        CommentViewHolder holder = this.holder;
        CommentAdapter adapter = this.adapter;
        int position = this.position;

        switch (mode)
        {
            case 0:
                // The add row sits at position items.size(), so position - 1 is the last item.
                // That item is the input row once one has been added; with no item, or that row
                // not laid out, there is no field to read.
                RecyclerView.ViewHolder previous = adapter.recyclerView.findViewHolderForAdapterPosition(position - 1);
                AppCompatEditText add_text_field = previous == null ? null : previous.itemView.findViewById(R.id.text_et);
                // check is true when any item, at any position, already has the input-row id 2377.
                boolean check = false;
                for (int i = 0; i < adapter.items.size(); i++)
                {
                    if (((Comment) adapter.items.get(i)).id == 2377)
                    {
                        check = true;
                    }
                };
                // first click opens an input row, the next one saves its text
                if (!check)
                {
                    // notifyDataSetChanged makes the adapter bind this new last item as an input
                    // row.
                    adapter.items.add(new Comment(2377, "addnew", true));
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // Saving needs at least two characters after trimming: " a " becomes "a",
                    // length 1, and shows a toast, while "ok" passes.
                    if (add_text_field != null && add_text_field.getText().toString().trim().length() > 1)
                    {
                        // The new comment, made by addComment with its random id, replaces the
                        // input row, which add() always puts last.
                        adapter.addComment(add_text_field.getText().toString().trim());
                        adapter.items.remove(adapter.items.size() - 1);
                        adapter.items.add(adapter.addedComments.get(adapter.addedComments.size() - 1));
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        Toast.makeText(holder.editButton.getContext(), "متن کامنت کوتاه است!", Toast.LENGTH_SHORT).show();
                    }
                };

                // Runs after either branch and scrolls the activity's list to the index equal to
                // the number of default_comment strings. The cast holds because the adapter's
                // constructor only accepts a SetOrderActivity.
                SetOrderActivity activity2 = (SetOrderActivity) adapter.activity;
                String[] commentsArray2 = activity2.getResources().getStringArray(R.array.default_comment);
                activity2.recyclerView.scrollToPosition(commentsArray2.length);
                break;
            case 1:
                // The CheckBox toggles itself before calling the listener, so isChecked already
                // gives the new state.
                if (holder.checkBox.isChecked())
                {
                    SetOrderActivity.pendingOrders.add(((Comment) adapter.items.get(position)).text);
                }
                else
                {
                    SetOrderActivity.pendingOrders.remove(((Comment) adapter.items.get(position)).text);
                };
                break;
            case 2:
                // Only the negative button runs DeleteCommentListener; the positive one does
                // nothing, so choosing it or dismissing the dialog keeps the comment.
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.deleteButton.getContext());
                builder.setTitle("حذف");
                builder.setMessage("آیا میخواهید این کامنت را حذف کنید؟");
                builder.setPositiveButton("خیر", new NoOpDialogListener());
                builder.setNegativeButton("بله", new DeleteCommentListener(position, holder, adapter));
                builder.show();
                break;
            case 3:
                // The cursor goes to the end of the current text, and the edit button is then
                // re-pointed at mode 4 on this same holder.
                holder.textField.setEnabled(true);
                holder.textField.requestFocus();
                holder.textField.setSelection(holder.textField.getText().toString().length());
                holder.editButton.setImageResource(R.drawable.ic_tick_green);
                holder.editButton.setOnClickListener(new CommentClickListener(adapter, holder, position, 4));
                break;
            case 4:
                // On success the field locks, and updateComment replaces the stored text and
                // records the old one. If that old text was in pendingOrders, its slot gets the
                // new text, so a checked comment stays checked.
                if (holder.textField.getText().toString().trim().length() > 1)
                {
                    holder.textField.setEnabled(false);
                    holder.editButton.setImageResource(R.drawable.ic_edit_);
                    int id1 = ((Comment) adapter.items.get(position)).id;
                    adapter.updateComment(holder.textField.getText().toString().trim(), id1);
                    int oldIndex1 = SetOrderActivity.pendingOrders.indexOf(adapter.editingText);
                    if (oldIndex1 >= 0)
                    {
                        SetOrderActivity.pendingOrders.set(oldIndex1, holder.textField.getText().toString().trim());
                    }
                    // A short text skips all of this, leaving the button on mode 4 so the next tap
                    // tries the save again.
                    holder.editButton.setOnClickListener(new CommentClickListener(adapter, holder, position, 5));
                }
                else
                {
                    Toast.makeText(holder.editButton.getContext(), "متن کامنت کوتاه است!", Toast.LENGTH_SHORT).show();
                };
                break;
            case 5:
                holder.textField.setEnabled(true);
                holder.textField.requestFocus();
                holder.textField.setSelection(holder.textField.getText().toString().length());
                holder.editButton.setImageResource(R.drawable.ic_tick_green);
                // Same as mode 3, but the save that follows is mode 6, which falls to the default
                // branch.
                holder.editButton.setOnClickListener(new CommentClickListener(adapter, holder, position, 6));
                break;
            default:
                // Identical to the mode 4 save, including the two-character minimum.
                if (holder.textField.getText().toString().trim().length() > 1)
                {
                    holder.textField.setEnabled(false);
                    holder.editButton.setImageResource(R.drawable.ic_edit_);
                    int id2 = ((Comment) adapter.items.get(position)).id;
                    adapter.updateComment(holder.textField.getText().toString().trim(), id2);
                    int oldIndex2 = SetOrderActivity.pendingOrders.indexOf(adapter.editingText);
                    if (oldIndex2 >= 0)
                    {
                        SetOrderActivity.pendingOrders.set(oldIndex2, holder.textField.getText().toString().trim());
                    }
                    holder.editButton.setOnClickListener(new CommentClickListener(adapter, holder, position, 5));
                }
                else
                {
                    Toast.makeText(holder.editButton.getContext(), "متن کامنت کوتاه است!", Toast.LENGTH_SHORT).show();
                };
        }
    }
}
