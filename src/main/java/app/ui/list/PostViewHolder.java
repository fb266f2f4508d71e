/*
 * Holds the thumbnail, like and comment counts and the tappable card of one post row for
 * MultiViewAdapter's post mode.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final ImageView postImage;
    public final AppCompatTextView likeCountText;
    public final AppCompatTextView commentCountText;
    /**
     * The card, not the image, carries the click listener that opens the order dialog.
     */
    public final CardView postCard;

    public PostViewHolder(final View view) {
        super(view);
        this.postImage = view.findViewById(R.id.imageView);
        this.likeCountText = view.findViewById(R.id.like_count_tv);
        this.commentCountText = view.findViewById(R.id.comment_count_tv);
        this.postCard = view.findViewById(R.id.postMedia);
    }
}
