/*
 * Adds per-call headers to an encrypted JSON request. Each call to getHeaders makes a random UUID
 * and a random 5 to 9 character string, and sends the Base64 of the host activity's package name.
 * A session token is added only when one was given.
 */
package app.net2;

import android.app.Activity;
import android.util.Base64;

import actionmode.ApiSession;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class HeaderedRequest extends EncryptedJsonRequest {
    public final String token;
    public final ApiSession host;

    @Override
    public final HashMap getHeaders() {
        String str = UUID.randomUUID().toString();
        Random random = new SecureRandom();
        Random nrandom = new Random();
        // nextInt(5) gives 0 to 4, so the length is 5 to 9; SecureRandom then chooses each
        // character from the set.
        int v = nrandom.nextInt(5) + 5;
        StringBuilder sb = new StringBuilder(v);
        String characterSet = "bN)hqfTL*WdyOvkpeP4XGFICiRon!w#Y5a6g(cQx@rUzMHElZBj2^_D8msJ901K%SuAV$7t&3";
        for (int i = 0; i < v; ++i) {
            sb.append(characterSet.charAt(random.nextInt(characterSet.length())));
        }
        String pt = sb.toString();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Access", "YOUR_ACCESS_KEY");
        headers.put("X-Language", "fa");
        headers.put("X-RH", str);
        headers.put("X-PT", pt);
        // The session's cache must be an Activity, because its package name is read from it.
        headers.put("X-Client", new String(Base64.encode(((Activity) host.cache).getPackageName().getBytes(), Base64.NO_WRAP)));
        // A request made with a null token is sent without an X-Token header.
        if (this.token != null) {
            headers.put("X-Token", this.token);
        }
        return headers;
    }

    public HeaderedRequest(ApiSession session, String url, JSONObject body, ListenerPair pair, ListenerPair pair2, String token) {
        super(url, body, pair, pair2);
        this.host = session;
        this.token = token;
    }
}
