package androidx.appcompat.widget;

import com.app.caferubika.models.StringPair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.net.ApiRequest;
import app.net.ApiResponseHandler;

/**
 * The app's requests to the social network that act on or page another profile's posts. kind 0
 * likes a post (c = own profile id, d = the post's profile id, e = the post id; h is a
 * ResultCallback, told "liked before" or "limit" on the network's refusals). Any other kind asks
 * for a page of another profile's posts (c = own profile id, d = that profile's id, e = last post
 * id of the previous page, or null; h is a ResultListener). b is the address, f the body sent and
 * g the method named. a() sends it; the reply reaches h through ApiResponseHandler kind 0 or 8.
 */
public final class l4_2 {
    public final int kind;
    public final Object b, c, d, e;
    public Object f, g;
    public final Object h;

    public l4_2(String url, String profileId, String targetId, String postId, Object h, int kind) {
        this.kind = kind;
        this.b = url;
        this.c = profileId;
        this.d = targetId;
        this.e = postId;
        this.h = h;
    }

    public final void a() {
        JSONObject data = new JSONObject();
        try {
            switch (kind) {
                case 0:
                    data.put("action_type", "Like").put("post_id", e).put("post_profile_id", d).put("profile_id", c);
                    g = "likePostAction";
                    break;
                default:
                    data.put("profile_id", c).put("target_profile_id", d).put("limit", 24).put("sort", "FromMax");
                    if (e != null) {
                        data.put("max_id", e);
                    }
                    g = "getProfilePosts";
                    break;
            }
            ArrayList<StringPair> arrayList = new ArrayList();
            arrayList.add(new StringPair("api_version", "0"));
            arrayList.add(new StringPair("auth", ApiClient.auth));
            f = String.valueOf(ApiClient.buildRequest(arrayList, null, data, (String) g));
        } catch (JSONException unused) {
        }
        new ApiRequest((String) b, (String) f, new ApiResponseHandler(kind == 0 ? 0 : 8, this)).execute();
    }
}
