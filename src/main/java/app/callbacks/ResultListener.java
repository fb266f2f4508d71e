package app.callbacks;

import com.app.caferubika.models.Result;

import java.util.ArrayList;

/**
 * Receives the outcome of a request for a page of posts, with the posts (null on failure).
 */
public interface ResultListener {

    void onPostsResult(Result result, ArrayList posts);
}
