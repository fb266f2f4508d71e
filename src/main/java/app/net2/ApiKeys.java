/*
 * Builds one key string when the class is first loaded and keeps it in apiKey. The string joins
 * four parts in a fixed order, taken from the app's string resources, a decrypted value and fixed
 * literals. Loading the class needs Application.instance to be set already, because the resources
 * are read through it.
 */
package app.net2;

import android.util.Base64;

import app.core.PrefsStore;
import app.api.ApiClient;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class ApiKeys{

    public static final String apiKey;

    // The key is assembled from pieces held in code and in the string resources.
    static
    {
        StringBuilder sb = new StringBuilder();
        new PrefsStore();
        // Item 2 of the keys array, run through transform three times, becomes the AES key for the
        // decryption below.
        String one = ApiClient.transform(ApiClient.transform(ApiClient.transform(Application.instance.getResources().getStringArray(R.array.keys)[2])));
        String two = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(one.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            two = new String(cipher.doFinal(Base64.decode("Z/DPsPrKQFaA23AuNHnW5w==", Base64.NO_WRAP)));
        } catch (Exception e) {
            // If decryption fails, two stays null, and appending a null to a StringBuilder adds
            // the four characters "null" to the key.
            e.printStackTrace();
        }
        String one2 = ApiClient.transform("VlZaV1EySXdjRVpOUjJoYQ==");
        String three = ApiClient.transform(one2);
        String four = new String(Base64.decode(three, Base64.NO_WRAP));
        // The parts go in this order: the decoded constant, the decrypted value, the fixed
        // literal, and then the decoded item 1 of the keys array.
        sb.append(four);
        sb.append(two);
        sb.append("SIWUleiZ");
        String five = ApiClient.transform(Application.instance.getResources().getStringArray(R.array.keys)[1]);
        String six = ApiClient.transform(five);
        String seven = new String(Base64.decode(six, Base64.NO_WRAP));
        sb.append(seven);
        apiKey = sb.toString();
    }
}
