/*
 * Shows a list of questions where at most one answer is open at a time. The open row is kept in
 * the static expandedPosition, which ItemClickListener changes on a toggle tap before asking this
 * adapter to rebind everything. On each bind, the matching row grows open with an animation and
 * rotates its icon. Every other row is hidden, and its icon turns back.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Question;

import app.ui.animation.ExpandAnimation;
import app.ui.animation.ExpandAnimationListener;
import app.widget.SessionUtils;

import java.util.ArrayList;
import java.util.List;

public final class QuestionAdapter extends RecyclerView.Adapter {
    // Position of the expanded question, -1 when none is open
    public static int expandedPosition;
    public final List questions;

    static {
        // Runs once per class load, not per adapter, so a new adapter opens whichever row was last
        // left open.
        expandedPosition = -1;
    }

    public QuestionAdapter(final ArrayList questions) {
        super();
        this.questions = questions;
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.question_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        final QuestionViewHolder questionViewHolder = (QuestionViewHolder)viewHolder;
        questionViewHolder.titleText.setText(((Question)this.questions.get(i)).getTitle());
        questionViewHolder.descriptionText.setText(((Question)this.questions.get(i)).getDescription());
        final View expandLayout = questionViewHolder.expandLayout;
        if (QuestionAdapter.expandedPosition == i) {
            expandLayout.setVisibility(View.VISIBLE);
            final ImageView toggleIcon = questionViewHolder.toggleIcon;
            toggleIcon.animate().setDuration(400L).rotation(180.0f);
            // Height is reset to 0 after measuring so ExpandAnimation starts from a collapsed row.
            expandLayout.measure(-1, -2);
            expandLayout.getLayoutParams().height = 0;
            expandLayout.setVisibility(View.VISIBLE);
            final Animation animation = new ExpandAnimation(expandLayout, 0);
            animation.setDuration(SessionUtils.animationDuration);
            expandLayout.startAnimation(animation);
            animation.setAnimationListener(new ExpandAnimationListener());
            expandLayout.startAnimation(animation);
        }
        else {
            // Collapsed rows are hidden at once; only the icon's turn back to 0 is animated,
            // taking 200 ms against 400 ms for opening.
            expandLayout.setVisibility(View.GONE);
            final ImageView toggleIcon2 = questionViewHolder.toggleIcon;
            toggleIcon2.animate().setDuration(200L).rotation(0.0f);
            SessionUtils.setExpandState(expandLayout, false);
        }
        SessionUtils.setExpandState(expandLayout, true);
        // Only the toggle button, not the whole row, takes the tap, which goes to
        // ItemClickListener as type 1 with this row's position.
        questionViewHolder.toggleButton.setOnClickListener(new ItemClickListener(this, i, 1));
    }
}
