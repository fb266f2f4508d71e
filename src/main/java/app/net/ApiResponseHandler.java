/*
 * Routes asynchronous results and several unrelated framework callbacks through one class. The int
 * kind picks the behaviour, and the untyped target holds the object that behaviour acts on. For
 * API calls, handleResponse parses the JSON body and requires both "status" and "status_det" to
 * equal "OK". It turns the payload into model objects with JsonMapper and hands a Result, plus any
 * data, to the listener stored on the target request. notifyConnectionError sends a failure to
 * those same listeners. Other methods handle insets, swipe dismissal, copying a stream to a file,
 * factory creation and toString, each casting target to the type its kind expects.
 */
package app.net;

import app.loader.RequestBuilder;
import app.loader.ResponseHandler;

import app.sheet.BottomSheetCallback;

import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.k0_2;

import com.app.caferubika.base.Application;
import com.app.caferubika.models.MyProfiles;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.RubikaPost;
import com.app.caferubika.models.RubikaUser;
import com.bumptech.glide.manager.n_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.http.Response;
import app.http.ResponseBody;
import app.http.ResponseCallback;

import app.content.ViewDelivery;
import app.view.ViewDirection;
import app.view.ViewState;
import app.view.InsetsCompat;
import app.view.InsetsListener;

import app.listeners.LoginResultCallback2;

import app.shop.ShopItemsAdapter;

import app.encode.StreamEncoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.WeakHashMap;

import app.coin.OrderLoadCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.FilterParams;

import app.client.RequestFactory;

import app.pool.BytePool;

import app.util.ViewBehaviorHolder;
import app.util.Sha256Hasher;

import app.callbacks.ListResultListener;
import app.callbacks.ResultCallback;
import app.callbacks.ResultListener;
import app.callbacks.UserListCallback;

import app.api.ApiClient;

import app.json.JsonMapper;

/**
 * One instance serves only the interface methods that match its kind. Every method casts target
 * without checking, so calling a method whose branch expects a different target type throws
 * ClassCastException.
 */
public final class ApiResponseHandler implements ResponseCallback, app.errors.ErrorReporter, app.loader.Dispatcher, ResponseHandler, n_2, InsetsListener, ShopItemsAdapter, StreamEncoder, app.resource.ResourceHandler {

    /**
     * Set once by a constructor. Its runtime type must agree with kind, for example a
     * TargetProfileRequest for kind 0 or an AppBarLayout for kind 23.
     */
    public final Object target;
    /**
     * Public and mutable. Changing it after construction changes which branch runs, but target
     * stays the same object, so the new kind must expect that same target type.
     */
    public int kind;
    /**
     * Kind 28 matches no case label in this class, so every method called on this instance runs
     * its default branch.
     */
    public ApiResponseHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(28, materialButtonToggleGroup);
    }

    /**
     * Accepts only strings of the form "data:image...;base64,<payload>". Everything after the
     * first comma is base64-decoded into an in-memory stream. A null argument fails at startsWith
     * with NullPointerException. Each format error throws IllegalArgumentException with its own
     * message.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        // The first comma separates metadata from payload, so the metadata part can never contain
        // a comma.
        int separatorIndex = dataUrl.indexOf(',');
        if (separatorIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String metadata = dataUrl.substring(0, separatorIndex);
        // Rejects non-base64 image URLs. For example "data:image/svg+xml,<svg/>" has metadata
        // "data:image/svg+xml", which does not end with ";base64".
        if (!metadata.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String base64Data = dataUrl.substring(separatorIndex + 1);
        // Android's Base64.decode throws IllegalArgumentException on malformed input, so a bad
        // payload fails with the same exception type as the checks above.
        byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);

        return new ByteArrayInputStream(imageBytes);
    }

    /**
     * General constructor used for the request and view-callback kinds. The caller must pair the
     * kind with a matching target type.
     */
    public ApiResponseHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Any kind other than 20 gets a kind 16 handler whose target points back to this instance,
     * which forms a two-object cycle. Kind 20 instead gets a fresh kind 18 handler from the
     * no-argument constructor.
     */
    public ApiResponseHandler(int i) {
        this.kind = i;
        if (i != 20) {
            this.target = new ApiResponseHandler(16, this);
        } else {
            this.target = new ApiResponseHandler();
        }
    }

    /**
     * Kind 18 wraps this instance in a ViewBehaviorHolder, so the holder can reach back to its
     * creator.
     */
    public ApiResponseHandler() {
        this.kind = 18;
        this.target = new ViewBehaviorHolder(this);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 10:
                app.module.ModuleHolder holder = (app.module.ModuleHolder) this.target;
                return new app.client.ClientFactory((app.service.ServiceProvider) holder.first, (app.sync.Scheduler) holder.second);
            case 11:
                TargetProfileRequest providers = (TargetProfileRequest) this.target;
                return new RequestFactory((app.provider.Provider) providers.url, (app.provider.Provider) providers.profileId, (app.provider.Provider) providers.targetId, (app.provider.Provider) providers.postId, (app.client.Converter) providers.payload, (app.client.Formatter) providers.method, (app.sync.Scheduler) providers.listener);
            default:
                try {
                    return new Sha256Hasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Java platforms are required to support SHA-256, so this wrap into an
                    // unchecked exception only matters on a non-conforming runtime.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final void notifyConnectionError() {
        switch (this.kind) {
            case 0:
                ((ResultCallback) ((TargetProfileRequest) this.target).listener).onResult(new Result("fail", "server connection error", 503));
                return;
            case 1:
                ((ListResultListener) ((ApiRequest) this.target).listener).onResult(new Result("fail", "server connection error", 503), null);
                return;
            case 2:
                ResultListener resultListener = (ResultListener) ((ProfileRequest) this.target).listener;
                Result result = new Result("fail", "server connection error", 503);
                ((OrderLoadCallback) resultListener).onPostsResult(result, null);
                return;
            case 3:
                // Kind 3 reads its listener from the session's data field, not from a request's
                // listener field, matching kind 3 in handleResponse.
                LoginResultCallback2 loginResultCallback2 = (LoginResultCallback2) ((actionmode.ApiSession) this.target).data;
                Result result2 = new Result("fail", "server connection error", 503);
                loginResultCallback2.onResultList(result2, null);
                return;
            case 4:
                ((ResultCallback) ((ApiRequest) this.target).listener).onResult(new Result("fail", "server connection error", 503));
                return;
            case 5:
                ((UserListCallback) ((ProfileRequest) this.target).listener).onResult(new Result("fail", "server connection error", 503), null);
                return;
            case 6:
                ((ServerInfoRequest) this.target).callback.onResult(new Result("fail", "server connection error", 506));
                return;
            case 7:
                ((ListResultListener) ((ProfileRequest) this.target).listener).onResult(new Result("fail", "server connection error", 503), null);
                return;
            default:
                ResultListener resultListener2 = (ResultListener) ((TargetProfileRequest) this.target).listener;
                Result result3 = new Result("fail", "server connection error", 503);
                ((OrderLoadCallback) resultListener2).onPostsResult(result3, null);
                return;
        }
    }

    @Override
    public final app.loader.Delegate createDelegate(RequestBuilder requestBuilder) {
        switch (this.kind) {
            case 17:
                return new app.loader.ContentDelegate(1, (ApiResponseHandler) this.target);
            default:
                return new app.delegate.FallbackDelegate((ApiResponseHandler) this.target);
        }
    }

    @Override
    public final InsetsCompat applyInsetsToLayout(View view, InsetsCompat insetsCompat) {
        InsetsCompat insets = null;
        switch (this.kind) {
            case 23:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                // Before the view has been laid out, null is stored instead of the insets. The
                // next check then requests a layout only when the stored value actually changes,
                // which avoids layout passes for repeated identical insets.
                if (ViewState.isLaidOut(appBarLayout)) {
                    insets = insetsCompat;
                }
                if (!app.sync.Objects.equal(appBarLayout.l, insets)) {
                    appBarLayout.l = insets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.A != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insetsCompat;
            case 24:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                if (ViewState.isLaidOut(collapsingToolbarLayout)) {
                    insets = insetsCompat;
                }
                if (!app.sync.Objects.equal(collapsingToolbarLayout.F, insets)) {
                    collapsingToolbarLayout.F = insets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike case 23, this returns the consumed form of the insets rather than the
                // insets it received.
                return insetsCompat.impl.consume();
            default:
                app.sheet.ProgressDialog navigationBarStrategy = (app.sheet.ProgressDialog) this.target;
                BottomSheetCallback bottomSheetCallback = navigationBarStrategy.insetsCallback;
                if (bottomSheetCallback != null) {
                    // Removing the previous callback before building a new one keeps at most one
                    // callback in the list. That callback is always tied to the most recent
                    // insets.
                    navigationBarStrategy.behavior.W.remove(bottomSheetCallback);
                }
                navigationBarStrategy.insetsCallback = new BottomSheetCallback(navigationBarStrategy.sheet, insetsCompat);
                navigationBarStrategy.insetsCallback.setWindow(navigationBarStrategy.getWindow());
                BottomSheetBehavior bottomSheetBehavior = navigationBarStrategy.behavior;
                BottomSheetCallback bottomSheetCallback2 = navigationBarStrategy.insetsCallback;
                ArrayList arrayList = bottomSheetBehavior.W;
                // The contains check prevents the same instance from being added twice if the list
                // already holds it.
                if (!arrayList.contains(bottomSheetCallback2)) {
                    arrayList.add(bottomSheetCallback2);
                }
                return insetsCompat;
        }
    }

    @Override
    public final InsetsCompat applyPadding(View view, InsetsCompat insetsCompat, k0_2 padding) {
        // The padding object passed in is changed in place. Its values grow by the insets on each
        // call, so the caller decides which starting values are offset.
        padding.d += insetsCompat.getTop();
        WeakHashMap weakHashMap = ViewDelivery.tags;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = ViewDirection.getLayoutDirection(view) == 1;
        int left = insetsCompat.getLeft();
        int right = insetsCompat.getRight();
        // the start side takes the right inset in RTL, the left one otherwise
        padding.a += isRtl ? right : left;
        padding.c += isRtl ? left : right;
        // The updated values go straight to setPaddingRelative, and the insets are returned
        // unconsumed for further listeners.
        ViewDirection.setPaddingRelative(view, padding.a, padding.b, padding.c, padding.d);
        return insetsCompat;
    }

    @Override
    public final boolean dismissSwipe(View view) {
        boolean isRtl;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (swipeDismissBehavior.s(view)) {
            WeakHashMap weakHashMap = ViewDelivery.tags;
            if (ViewDirection.getLayoutDirection(view) == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            int direction = swipeDismissBehavior.d;
            // A 300-pixel-wide view with direction 1 in left-to-right layout, or direction 0 in
            // right-to-left layout, gets translationX -300. Every other combination gets +300.
            boolean towardsStart = (direction == 0 && isRtl) || (direction == 1 && !isRtl);
            int width = view.getWidth();
            if (towardsStart) {
                width = -width;
            }
            ViewDelivery.setTranslationX(view, width);
            view.setAlpha(0.0f);
            swipeDismissBehavior.getClass();
            return true;
        }
        return false;
    }

    @Override
    public final boolean writeStreamToFile(Object obj, File file, FilterParams filterParams) {
        InputStream inputStream = (InputStream) obj;
        BytePool byteArrayPool = (BytePool) this.target;
        // Borrows a 65536-byte buffer. The finally block returns it to the pool on both success
        // and failure.
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 only at end of stream. Each chunk writes exactly the number of
                // bytes read, so a short final chunk is not padded.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush count as an IOException and return
            // false. The second close in finally has no effect on a stream that is already closed.
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            byteArrayPool.put(buffer);
        }
    }

    @Override
    public final void handleResponse(Response response) throws IOException {
        ResponseBody responseBody = response.body;
        switch (this.kind) {
            case 0:
                try {
                    JSONObject jResult = new JSONObject(responseBody.string());
                    // Kind 0 separates two known error pairs from the rest. INVALID_INPUT becomes
                    // "liked before" and TOO_REQUESTS becomes "limit". Any other non-OK pair gets
                    // an empty message, and every failure uses code 503.
                    if (jResult.getString("status").equals("OK") && jResult.getString("status_det").equals("OK")) {
                        Result result2 = new Result("ok", "", 200);
                        ((ResultCallback) ((TargetProfileRequest) this.target).listener).onResult(result2);
                        return;
                    } else if (jResult.getString("status").equals("ERROR_GENERIC") && jResult.getString("status_det").equals("INVALID_INPUT")) {
                        ((ResultCallback) ((TargetProfileRequest) this.target).listener).onResult(new Result("fail", "liked before", 503));
                        return;
                    } else if (jResult.getString("status").equals("ERROR_GENERIC") && jResult.getString("status_det").equals("TOO_REQUESTS")) {
                        ((ResultCallback) ((TargetProfileRequest) this.target).listener).onResult(new Result("fail", "limit", 503));
                        return;
                    } else {
                        ((ResultCallback) ((TargetProfileRequest) this.target).listener).onResult(new Result("fail", "", 503));
                        return;
                    }
                } catch (JSONException e) {
                    ((ResultCallback) ((TargetProfileRequest) this.target).listener).onResult(new Result("fail", e.getMessage(), 503));
                    return;
                }
            case 1:
                try {
                    JSONObject jResult2 = new JSONObject(responseBody.string());
                    if (jResult2.getString("status").equals("OK") && jResult2.getString("status_det").equals("OK")) {
                        // The "profile" object is turned back into a JSON string so that
                        // JsonMapper can map it to a RubikaUser.
                        Object user = new JsonMapper().fromJson(RubikaUser.class, String.valueOf(jResult2.getJSONObject("data").getJSONObject("profile")));
                        ListResultListener listResultListener = (ListResultListener) ((ApiRequest) this.target).listener;
                        Result result = new Result("ok", "", 200);
                        listResultListener.onResult(result, user);
                        return;
                    } else if (jResult2.getString("status").equals("ERROR_GENERIC") && jResult2.getString("status_det").equals("INVALID_INPUT")) {
                        ((ListResultListener) ((ApiRequest) this.target).listener).onResult(new Result("fail", "logout", 503), null);
                        return;
                    } else {
                        ((ListResultListener) ((ApiRequest) this.target).listener).onResult(new Result("fail", "logout", 503), null);
                        return;
                    }
                } catch (JSONException e2) {
                    ((ListResultListener) ((ApiRequest) this.target).listener).onResult(new Result("fail", e2.getMessage(), 503), null);
                    return;
                }
            case 2:
                try {
                    JSONObject jResult3 = new JSONObject(responseBody.string());
                    if (jResult3.getString("status").equals("OK") && jResult3.getString("status_det").equals("OK")) {
                        ArrayList arrayList = new ArrayList();
                        JSONArray jSONArray = jResult3.getJSONObject("data").getJSONArray("posts");
                        // An empty "posts" array is treated as a failure ("no post") with a null
                        // list, never as success with an empty list.
                        if (jSONArray.length() > 0) {
                            for (int i = 0; i < jSONArray.length(); i++) {
                                arrayList.add(new JsonMapper().fromJson(RubikaPost.class, String.valueOf(jSONArray.get(i))));
                            }
                            ResultListener resultListener2 = (ResultListener) ((ProfileRequest) this.target).listener;
                            Result result3 = new Result("ok", "", 200);
                            ((OrderLoadCallback) resultListener2).onPostsResult(result3, arrayList);
                            return;
                        }
                        ResultListener resultListener3 = (ResultListener) ((ProfileRequest) this.target).listener;
                        Result result4 = new Result("fail", "no post", 503);
                        ((OrderLoadCallback) resultListener3).onPostsResult(result4, null);
                        return;
                    }
                    ((OrderLoadCallback) ((ProfileRequest) this.target).listener).onPostsResult(new Result("fail", "", 503), null);
                    return;
                } catch (JSONException e3) {
                    ResultListener resultListener4 = (ResultListener) ((ProfileRequest) this.target).listener;
                    Result result5 = new Result("fail", e3.getMessage(), 503);
                    ((OrderLoadCallback) resultListener4).onPostsResult(result5, null);
                    return;
                }
            case 3:
                try {
                    ArrayList obj = new ArrayList();
                    JSONObject jResult4 = new JSONObject(responseBody.string());
                    if (jResult4.getString("status").equals("OK") && jResult4.getString("status_det").equals("OK")) {
                        JSONArray jSONArray2 = jResult4.getJSONObject("data").getJSONArray("profiles");
                        if (jSONArray2.length() > 0) {
                            for (int i = 0; i < jSONArray2.length(); i++) {
                                // Each profile element is converted to text with toString and
                                // mapped to MyProfiles. A non-object element reaches JsonMapper as
                                // its plain text form.
                                obj.add(new JsonMapper().fromJson(MyProfiles.class, jSONArray2.get(i).toString()));
                            }
                            ((LoginResultCallback2) ((actionmode.ApiSession) this.target).data).onResultList(new Result("ok", "", 200), obj);
                            return;
                        }
                        // An empty "profiles" array is reported as "no profile" with a null list.
                        ((LoginResultCallback2) ((actionmode.ApiSession) this.target).data).onResultList(new Result("fail", "no profile", 503), null);
                        return;
                    }
                    ((LoginResultCallback2) ((actionmode.ApiSession) this.target).data).onResultList(new Result("fail", "", 503), null);
                    return;
                } catch (JSONException e4) {
                    ((LoginResultCallback2) ((actionmode.ApiSession) this.target).data).onResultList(new Result("fail", e4.getMessage(), 503), null);
                    return;
                }
            case 4:
                try {
                    // Here the status fields come from the string that NetworkCrypto.decrypt returns
                    // for the "data_enc" value and ApiClient.key, not from the outer body. The
                    // outer body only has to be a JSON object holding "data_enc".
                    String string = new JSONObject(responseBody.string()).getString("data_enc");
                    // The key is derived from ApiClient.key on every call, and the decrypted text
                    // must itself be a JSON object, or a JSONException is reported.
                    String v = NetworkCrypto.decrypt(string, NetworkCrypto.secret(ApiClient.key));
                    JSONObject jResult5 = new JSONObject(v);
                    // Any decrypted status pair other than OK/OK is reported with the message
                    // "empty".
                    if (jResult5.getString("status").equals("OK") && jResult5.getString("status_det").equals("OK")) {
                        ResultCallback resultCallback2 = (ResultCallback) ((ApiRequest) this.target).listener;
                        Result result6 = new Result("ok", "", 200);
                        resultCallback2.onResult(result6);
                        return;
                    }
                    ((ResultCallback) ((ApiRequest) this.target).listener).onResult(new Result("fail", "empty", 503));
                    return;
                } catch (JSONException e5) {
                    ((ResultCallback) ((ApiRequest) this.target).listener).onResult(new Result("fail", e5.getMessage(), 503));
                    return;
                }
            case 5:
                try {
                    JSONObject jResult6 = new JSONObject(responseBody.string());
                    ArrayList obj2 = new ArrayList();
                    if (jResult6.getString("status").equals("OK") && jResult6.getString("status_det").equals("OK")) {
                        JSONArray jSONArray3 = jResult6.getJSONObject("data").getJSONArray("profiles");
                        // As with posts, an empty "profiles" array is reported as "user not found"
                        // with a null list.
                        if (jSONArray3.length() > 0) {
                            for (int i = 0; i < jSONArray3.length(); i++) {
                                obj2.add(new JsonMapper().fromJson(RubikaUser.class, String.valueOf(jSONArray3.get(i))));
                            }
                            ((UserListCallback) ((ProfileRequest) this.target).listener).onResult(new Result("ok", "", 200), obj2);
                            return;
                        }
                        ((UserListCallback) ((ProfileRequest) this.target).listener).onResult(new Result("fail", "user not found", 503), null);
                        return;
                    }
                    ((UserListCallback) ((ProfileRequest) this.target).listener).onResult(new Result("fail", "", 503), null);
                    return;
                } catch (JSONException e6) {
                    ((UserListCallback) ((ProfileRequest) this.target).listener).onResult(new Result("fail", e6.getMessage(), 503), null);
                    return;
                }
            case 6:
                try {
                    JSONObject jResult7 = new JSONObject(responseBody.string());
                    if (jResult7.getString("status").equals("OK") && jResult7.getString("status_det").equals("OK")) {
                        // The suggested link is stored in a static field before the callback runs,
                        // so the callback can read it. If any key on this path is missing, a
                        // JSONException is thrown first and the stored link keeps its previous
                        // value.
                        Application.rubinoLink = ((JSONObject) jResult7.getJSONObject("data").getJSONObject("suggested_urls")).getString("suggested_rubino");
                        ResultCallback resultCallback3 = ((ServerInfoRequest) this.target).callback;
                        Result result7 = new Result("ok", "", 200);
                        resultCallback3.onResult(result7);
                        return;
                    }
                    ((ServerInfoRequest) this.target).callback.onResult(new Result("fail", "link not found", 503));
                    return;
                } catch (JSONException e7) {
                    ((ServerInfoRequest) this.target).callback.onResult(new Result("fail", e7.getMessage(), 503));
                    return;
                }
            case 7:
                try {
                    JSONObject jResult8 = new JSONObject(responseBody.string());
                    if (jResult8.getString("status").equals("OK") && jResult8.getString("status_det").equals("OK")) {
                        // Same mapping as kind 1, but through a ProfileRequest, and any non-OK
                        // pair reports an empty message instead of "logout".
                        Object user2 = new JsonMapper().fromJson(RubikaUser.class, String.valueOf(jResult8.getJSONObject("data").getJSONObject("profile")));
                        ListResultListener listResultListener = (ListResultListener) ((ProfileRequest) this.target).listener;
                        Result result = new Result("ok", "", 200);
                        listResultListener.onResult(result, user2);
                        return;
                    }
                    ((ListResultListener) ((ProfileRequest) this.target).listener).onResult(new Result("fail", "", 503), null);
                    return;
                } catch (JSONException e8) {
                    ((ListResultListener) ((ProfileRequest) this.target).listener).onResult(new Result("fail", e8.getMessage(), 503), null);
                    return;
                }
            default:
                try {
                    // Any kind outside 0–7 lands here, including 28. It handles posts like kind 2
                    // but reads its listener from a TargetProfileRequest.
                    JSONObject jResult9 = new JSONObject(responseBody.string());
                    if (jResult9.getString("status").equals("OK") && jResult9.getString("status_det").equals("OK")) {
                        ArrayList arrayList2 = new ArrayList();
                        JSONArray jSONArray4 = jResult9.getJSONObject("data").getJSONArray("posts");
                        if (jSONArray4.length() > 0) {
                            for (int i = 0; i < jSONArray4.length(); i++) {
                                arrayList2.add(new JsonMapper().fromJson(RubikaPost.class, String.valueOf(jSONArray4.get(i))));
                            }
                            ResultListener resultListener5 = (ResultListener) ((TargetProfileRequest) this.target).listener;
                            Result result8 = new Result("ok", "", 200);
                            ((OrderLoadCallback) resultListener5).onPostsResult(result8, arrayList2);
                            return;
                        }
                        ResultListener resultListener6 = (ResultListener) ((TargetProfileRequest) this.target).listener;
                        Result result9 = new Result("fail", "no post", 503);
                        ((OrderLoadCallback) resultListener6).onPostsResult(result9, null);
                        return;
                    }
                    ((OrderLoadCallback) ((TargetProfileRequest) this.target).listener).onPostsResult(new Result("fail", "", 503), null);
                    return;
                } catch (JSONException e9) {
                    ResultListener resultListener7 = (ResultListener) ((TargetProfileRequest) this.target).listener;
                    Result result10 = new Result("fail", e9.getMessage(), 503);
                    ((OrderLoadCallback) resultListener7).onPostsResult(result10, null);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 21:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.RequestManagerFragment) this.target) + "}";
            case 22:
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
