package app.net2;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import app.executor.DispatchTask;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;

import e1.i_2;
import e1.j_2;
import e1.l_2;
import e1.n_2;
import e1.r_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public abstract class EncryptedJsonRequest extends l_2 {

    public final ListenerPair listenerPair;
    public final String encryptedBody;

    public final Object lock = new Object();
    public static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");


    @Override
    public final void b(Object response) {
        ListenerPair listenerPair2;
        synchronized (this.lock) {
            listenerPair2 = this.listenerPair;
        }
        if (listenerPair2 != null) {
            ((Activity) listenerPair2.target.cache).runOnUiThread(new DispatchTask((JSONObject) response, 7, listenerPair2.listener));
        }
    }

    @Override
    public final byte[] d() {
        if (encryptedBody == null) {
            return null;
        }
        try {
            return encryptedBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            Log.wtf("Volley", r_2.a("Unsupported Encoding while trying to get the bytes of %s using %s", encryptedBody, "utf-8"));
            return null;
        }
    }


    @Override
    public final n_2 l(j_2 networkResponse) {
        try {
            JSONObject jSONObject = new JSONObject(d_2.s(new String(networkResponse.a, c_2.b0(networkResponse.b))));
            return new n_2(jSONObject, c_2.a0(networkResponse));
        } catch (Exception e) {
            i_2 error = new i_2(e);
            return new n_2(error);
        }
    }

    public EncryptedJsonRequest(String str, JSONObject jSONObject, ListenerPair pair1, ListenerPair pair2)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        super(str, pair2);
        String encryptedBody = null;
        String content = String.valueOf(jSONObject);
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(ApiKeys.apiKey, Base64.NO_WRAP), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            encryptedBody = Base64.encodeToString(instance.doFinal(content.getBytes(StandardCharsets.UTF_8)), 2);
        } catch (Exception ex) {
            // On failure the request is sent without a body.
        }
        this.listenerPair = pair1;
        this.encryptedBody = encryptedBody;
    }

}
