package app.net;

import com.app.caferubika.models.StringPair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;

/**
 * The app's requests to the social network that act on or page another profile's posts. kind 0
 * likes a post (targetId = the post's profile id, postId = the post id; listener is a
 * ResultCallback, told "liked before" or "limit" on the network's refusals). Any other kind asks
 * for a page of another profile's posts (targetId = that profile's id, postId = last post id of
 * the previous page, or null; listener is a ResultListener). profileId is the own profile, payload
 * the body sent and method the method named. send() sends it; the reply reaches listener through
 * ApiResponseHandler kind 0 or 8. ApiResponseHandler kind 11 reads the same seven fields as the
 * providers of a RequestFactory.
 */
public final class TargetProfileRequest {
    public final int kind;
    public final Object url, profileId, targetId, postId;
    public Object payload, method;
    public final Object listener;

    public TargetProfileRequest(String url, String profileId, String targetId, String postId, Object listener, int kind) {
        this.kind = kind;
        this.url = url;
        this.profileId = profileId;
        this.targetId = targetId;
        this.postId = postId;
        this.listener = listener;
    }

    public final void send() {
        JSONObject data = new JSONObject();
        try {
            switch (kind) {
                case 0:
                    data.put("action_type", "Like").put("post_id", postId).put("post_profile_id", targetId).put("profile_id", profileId);
                    method = "likePostAction";
                    break;
                default:
                    data.put("profile_id", profileId).put("target_profile_id", targetId).put("limit", 24).put("sort", "FromMax");
                    if (postId != null) {
                        data.put("max_id", postId);
                    }
                    method = "getProfilePosts";
                    break;
            }
            ArrayList<StringPair> arrayList = new ArrayList();
            arrayList.add(new StringPair("api_version", "0"));
            arrayList.add(new StringPair("auth", ApiClient.auth));
            payload = String.valueOf(ApiClient.buildRequest(arrayList, null, data, (String) method));
        } catch (JSONException unused) {
        }
        new ApiRequest((String) url, (String) payload, new ApiResponseHandler(kind == 0 ? 0 : 8, this)).execute();
    }
}
