package app.net;

import com.app.caferubika.models.StringPair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;

/**
 * The app's requests to the social network that read profiles and posts. kind picks the request:
 * 1 a page of the own profile's posts (first = own profile id, second = last post id of the
 * previous page, or null for the first page), 2 a search by username (first = username, second =
 * the asking profile or token), 3 one profile's info (first = own profile id, second = the
 * profile asked for). send() sends it; the reply reaches listener through ApiResponseHandler kinds 2, 5 and
 * 7.
 */
public final class ProfileRequest {
    public final int kind;
    public final String url;
    public final String first;
    public final String second;
    public final Object listener;
    public String payload;

    public ProfileRequest(String url, String first, String second, Object listener, int kind) {
        this.kind = kind;
        this.url = url;
        this.first = first;
        this.second = second;
        this.listener = listener;
    }

    public final void send() {
        JSONObject data = new JSONObject();
        String method;
        int replyKind;
        switch (kind) {
            case 1:
                method = "getProfilePosts";
                replyKind = 2;
                break;
            case 2:
                method = "searchProfile";
                replyKind = 5;
                break;
            default:
                method = "getProfileInfo";
                replyKind = 7;
                break;
        }
        try {
            switch (kind) {
                case 1:
                    data.put("profile_id", first).put("limit", 24).put("sort", "FromMax");
                    // The next page starts after the last post already shown.
                    if (second != null) {
                        data.put("max_id", second);
                    }
                    break;
                case 2:
                    data.put("username", first).put("profile_id", second);
                    break;
                default:
                    data.put("profile_id", first).put("target_profile_id", second);
                    break;
            }
            ArrayList<StringPair> arrayList = new ArrayList();
            arrayList.add(new StringPair("api_version", "0"));
            arrayList.add(new StringPair("auth", ApiClient.auth));
            payload = String.valueOf(ApiClient.buildRequest(arrayList, null, data, method));
        } catch (JSONException unused) {
        }
        new ApiRequest(url, payload, new ApiResponseHandler(replyKind, this)).execute();
    }
}
