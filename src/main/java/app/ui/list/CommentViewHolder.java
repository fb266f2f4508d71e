/*
 * Caches the views of one comment_text_item row. Each row holds both a comment layout and an add
 * layout, and CommentAdapter shows one and hides the other.
 */
package app.ui.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder
{
    public final View commentLayout;
    public final View addLayout;

    public final CheckBox checkBox;

    public final EditText textField;

    /**
     * CommentClickListener swaps editButton's click listener during editing, so the listener it
     * has depends on the current edit step.
     */
    public final ImageView editButton, deleteButton;

    public CommentViewHolder(View itemView)
    {
        super(itemView);

        commentLayout = itemView.findViewById(R.id.com_lyt);
        addLayout = itemView.findViewById(R.id.add_lyt);

        checkBox = itemView.findViewById(R.id.checkBox);
        textField = itemView.findViewById(R.id.text_et);

        deleteButton = itemView.findViewById(R.id.delete_bt);
        editButton = itemView.findViewById(R.id.edit_bt);
    }
}
