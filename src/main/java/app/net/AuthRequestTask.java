package app.net;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.app.caferubika.R;
import com.app.caferubika.models.StringPair;
import com.google.android.material.datepicker.MaterialCalendar;

import app.executor.CallbackAdapter;

import java.util.ArrayList;

import app.widget.SessionUtils;

import app.api.ApiClient;
import app.callbacks.ResultCallback;
import app.handler.ActivityHolder;
import app.res.StyleableAttrs;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthRequestTask {
    
    public final int kind;
    public final Object url, profileId, postProfileId, postId, content, tag;
    public Object payload;
    public final Object paint;
   
    /**
     * Builds a request task whose meaning of each field depends on kind.
     */
    public AuthRequestTask(String url, String profileId, String postProfileId, String postId, String content, ResultCallback callback, int kind) {
        this.kind = kind;
        this.url = url;
        this.profileId = profileId;
        this.postProfileId = postProfileId;
        this.postId = postId;
        this.content = content;
        this.tag = "";
        // The callback is stored in paint; tag is always empty for this constructor.
        this.paint = callback;
    }

    public AuthRequestTask(Context context) {
        kind = 2;
        int[] attrs = StyleableAttrs.materialCalendar;
        // Each index below is a position in StyleableAttrs.materialCalendar, so the order of that
        // array must match.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(SessionUtils.resolveAttribute(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data, attrs);
        this.url = ApiClient.loadItemStyle(context, obtainStyledAttributes.getResourceId(3, 0));
        this.payload = ApiClient.loadItemStyle(context, obtainStyledAttributes.getResourceId(1, 0));
        this.profileId = ApiClient.loadItemStyle(context, obtainStyledAttributes.getResourceId(2, 0));
        this.postProfileId = ApiClient.loadItemStyle(context, obtainStyledAttributes.getResourceId(4, 0));
        ColorStateList stateList = com.bumptech.glide.d_2.y(context, obtainStyledAttributes, 6);
        this.postId = ApiClient.loadItemStyle(context, obtainStyledAttributes.getResourceId(8, 0));
        this.content = ApiClient.loadItemStyle(context, obtainStyledAttributes.getResourceId(7, 0));
        this.tag = ApiClient.loadItemStyle(context, obtainStyledAttributes.getResourceId(9, 0));
        // The paint takes the default color of the state list read at index 6.
        this.paint = new Paint();
        ((Paint) this.paint).setColor(stateList.getDefaultColor());
        // Recycle only after every attribute is read; the typed array can't be used afterwards.
        obtainStyledAttributes.recycle();
    }
    
    // Kind 0 posts a comment; any other kind signs in with the received phone code.
    public final void send() {
        switch (kind) {
            case 0: {
               
              
                try {


                    ArrayList<StringPair> arrayList = new ArrayList();

                    arrayList.add(new StringPair("api_version", "0"));
                    arrayList.add(new StringPair("auth", ApiClient.auth));

                    // If JSON building throws, payload keeps its earlier value (null after the
                    // request constructor) and the request is still sent.
                    payload = String.valueOf(ApiClient.buildRequest(arrayList, null,

                            new JSONObject().put("content", (String) content)

                                    .put("post_id", (String) postId)

                                    .put("post_profile_id", (String) postProfileId)

                                    .put("profile_id", (String) profileId),
                            "addComment"));

                } catch (JSONException unused) {
                }

                new ApiRequest((String) url, (String) payload, new CallbackAdapter(27, this)).execute();

            }
            break;
            default: {

               // A fresh temporary session is made for each sign-in; the same value encodes
               // data_enc and goes to the handler, so they must stay paired.
               final String session = SessionUtils.newSession();

                try {

                   
                    
                    JSONObject inner = new JSONObject();

                    // Field names are reused here: postId carries the phone code, postProfileId
                    // the code hash, profileId the phone number.
                    inner.put("phone_code", (String) postId);

                    inner.put("phone_code_hash", (String) postProfileId);

                    inner.put("phone_number", (String) profileId);

                    inner.put("public_key", NetworkCrypto.secret((String) content));

                    // The inner request is built without the auth list and then wrapped in an
                    // unencrypted envelope.
                    String data_enc = String.valueOf(ApiClient.buildRequest(null, inner, null, "signIn"));

                    payload = String.valueOf(

                            new JSONObject()

                                    .put("tmp_session", session)

                                    .put("api_version", 6)

                                    .put("data_enc", (String)

                                    NetworkCrypto.encrypt(data_enc, session)));

                } catch (JSONException unused) {
                }

                new ApiRequest((String) url, (String) payload, new ActivityHolder(this, session, 14)).execute();

            }
            break;
        }
    }

}
