/*
 * Holds a question row's title, answer text, toggle button and icon, and the expandable area that
 * QuestionAdapter shows or hides.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final LinearLayout toggleButton;
    public final ImageView toggleIcon;
    public final View expandLayout;

    public QuestionViewHolder(final View view) {
        super(view);
        this.titleText = view.findViewById(R.id.title_tv);
        this.descriptionText = view.findViewById(R.id.description_tv);
        // QuestionAdapter rotates this icon, while toggleButton receives the click.
        this.toggleIcon = view.findViewById(R.id.bt_toggle_text);
        this.toggleButton = view.findViewById(R.id.bt_toggle);
        this.expandLayout = view.findViewById(R.id.lyt_expand_text);
    }
}
