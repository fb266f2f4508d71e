package app.callbacks;

import com.app.caferubika.models.Result;

import java.util.ArrayList;

/**
 * Receives the outcome of a user search, with the profiles found (null on failure). onResult is
 * the form the reply parser calls; it hands the list on to onPostsResult.
 */
public interface UserListCallback {

    void onPostsResult(Result result, ArrayList users);

    default void onResult(Result result, ArrayList users) {
        onPostsResult(result, users);
    }
}
