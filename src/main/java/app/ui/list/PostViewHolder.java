package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.i1_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.e1_2;

import com.app.caferubika.R;

/**
 * Views of one post_item row, used by MultiViewAdapter type 1. Clicks go to the card, not to the
 * image.
 */
public final class PostViewHolder extends e1_2 {
    public final ImageView postImage;
    public final i1_2 likeCountText;
    public final i1_2 commentCountText;
    public final CardView postCard;

    public PostViewHolder(final View view) {
        super(view);
        this.postImage = (ImageView)view.findViewById(R.id.imageView);
        this.likeCountText = (i1_2)view.findViewById(R.id.like_count_tv);
        this.commentCountText = (i1_2)view.findViewById(R.id.comment_count_tv);
        this.postCard = (CardView)view.findViewById(R.id.postMedia);
    }
}
