package app.net;

import app.executor.CallbackAdapter;

import java.util.ArrayList;

import app.widget.SessionUtils;

import app.api.ApiClient;
import app.callbacks.ResultCallback;
import app.handler.ActivityHolder;

import com.app.caferubika.models.StringPair;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserActionRequest {

    public final ResultCallback callback;
    /**
     * action is the request URL; for kind 0, phone is the profile id and passKey the followee id.
     */
    public final String action,phone,passKey;
    public String response;
    public final int kind;
   public UserActionRequest(String action, String phone, String passKey,  ResultCallback callback,int kind) {
        this.kind = kind;
       this.action = action;
        this.phone = phone;
        this.passKey = passKey;
        this.callback = callback;
    }

     // Kind 0 sends a follow request; any other kind asks for a login code by SMS.
     public final void sendRequest() {
         switch (kind) {
             case 0: {

                 String action = this.action;
                 String phone = this.phone;
                 String passKey = this.passKey;

                 try {

                     ArrayList<StringPair> arrayList = new ArrayList();

                     arrayList.add(new StringPair("api_version", "0"));
                     arrayList.add(new StringPair("auth", ApiClient.auth));
                     // On JSONException, response stays null and the request is still sent.
                     response = String.valueOf(ApiClient.buildRequest(arrayList, null,

                             new JSONObject()

                                     .put("f_type", "Follow")

                                     .put("followee_id", passKey)

                                     .put("profile_id", phone),

                             "requestFollow"));

                 } catch (JSONException unused) {
                 }

            
                 new ApiRequest(action, response, new CallbackAdapter(29 , this)).execute();
             }
         break;
             default: {

                 String action = this.action;
                 String phone = this.phone;
                 String passKey = this.passKey;
                 // A new temporary session per code request; it encodes data_enc and is handed to
                 // the handler, so both use the same value.
                 final String session = SessionUtils.newSession();
                 try {


                     JSONObject inner = new JSONObject()

                             .put("phone_number", phone)

                             .put("send_type", "SMS");

                     // pass_key is sent only when given; a null passKey leaves the key out of the
                     // JSON entirely.
                     if (passKey != null) {

                         inner = inner.put("pass_key", passKey);
                     }

                     // The inner request goes without the auth list, since it is wrapped and
                     // encoded below.
                     String data_enc = String.valueOf(ApiClient.buildRequest(null, inner, null, "sendCode"));

                     response = String.valueOf(

                             new JSONObject()

                                     .put("tmp_session", session)

                                     .put("api_version", 6)

                                     .put("data_enc", (String)

                                             NetworkCrypto.encrypt(data_enc, session)));

                 } catch (JSONException unused) {
                 }

             

                 // action serves as the target URL for both kinds.
                 new ApiRequest(action, response, new ActivityHolder(this, session, 13)).execute();

             }
             break;
         }
    }
    
}
