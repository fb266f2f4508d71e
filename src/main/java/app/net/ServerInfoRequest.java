package app.net;

import app.executor.CallbackAdapter;

import java.util.ArrayList;

import org.json.JSONException;

import com.app.caferubika.models.StringPair;

import app.api.ApiClient;
import app.callbacks.ResultCallback;

public final class ServerInfoRequest {

    public final int kind;
    public final ResultCallback callback;
    public String response;

    public ServerInfoRequest(ResultCallback callback, int kind) {
        this.kind = kind;
         this.callback = callback;
    }

    // Kind 0 asks a random host for the data centers; any other kind asks for the base info.
    public final void requestEndpoints() {
        switch (kind) {
            case 0: {
                // Math.random() gives a value in [0, 1), so times 5 truncates to 0–4, plus 1 picks
                // host 1 to 5.
                String url = "https://getdcmess" + ((int) (Math.random() * 5.0d) + 1) + ".iranlms.ir";

                ArrayList<StringPair> arrayList = new ArrayList();

                arrayList.add(new StringPair("api_version", "4"));
                arrayList.add(new StringPair("auth", ApiClient.auth));

                try {

                    // On JSONException, response stays null and the request below is still sent.
                    response = String.valueOf(ApiClient.buildRequest(arrayList, null, null, "getDCs"));

                } catch (JSONException unused) {
                }

                new ApiRequest(url, response, new CallbackAdapter( 28 , this)).execute();
            }
            break;
            default: {

                // Same host choice as above: 1 to 5 with equal chance.
                String url = "https://servicesbase" + ((int) (Math.random() * 5.0d) + 1) + ".iranlms.ir";

                ArrayList<StringPair> arrayList = new ArrayList();

                arrayList.add(new StringPair("api_version", "0"));
                arrayList.add(new StringPair("auth", ApiClient.auth));

                try {

                    response = String.valueOf(ApiClient.buildRequest(arrayList, null, null, "getBaseInfo"));

                } catch (JSONException unused) {
                }

                new ApiRequest(url, response, new ApiResponseHandler(6 , this)).execute();
            }
            break;
        }
    }
    
    /**
     * The name the splash screen's callers use for requestEndpoints().
     */
    public final void send() {
        requestEndpoints();
    }

}
