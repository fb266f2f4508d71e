/*
 * Acts as one callback object for several listener roles, casting the constructor's target to
 * whatever type each role expects. The result role posts work to a fragment's UI thread. The
 * inventory role reacts to a billing response according to kind. The commit role turns content
 * from an input method into ClipData and delivers it to a view.
 */
package app.inputcontent;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import app.callbacks.ResultCallback;
import app.billing.ProgressReporter;
import billing.core.PurchaseResult;
import app.coin.GetCoinFragment2;
import app.coin.ShopCallback;
import app.coin.ShopFragment;
import app.content.ClipPayloadBuilder;
import app.content.ViewDelivery;
import app.executor.CallbackAdapter;
import app.executor.DispatchTask;
import app.input.CommitCallback;

import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.models.Result;
import com.app.caferubika.models.Shop;

import geometry.InventoryObserver;

public final class InputDispatcher implements ResultCallback, InventoryObserver, CommitCallback
{

 /**
  * Chooses the onInventoryChanged branch: 2 treats target as a FreeCoinActivity, and any other
  * value treats it as a ShopCallback.
  */
 public final int kind;
 public final Object target;

    public InputDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    
@Override
public final void onResult(Result result){
GetCoinFragment2 fragment = (GetCoinFragment2) target;
        int target = GetCoinFragment2.INITIAL_INDEX;
    // Hands the result to a DispatchTask on the fragment's activity UI thread instead of running
    // it on the calling thread.
    fragment.requireActivity().runOnUiThread(new DispatchTask(fragment, 5, result));

}

public final void onInventoryChanged(PurchaseResult result)
    {

 int index = 0;
        switch(kind){
        
            case 2:
                FreeCoinActivity activity = (FreeCoinActivity) target;
                Shop.Products.Items item = FreeCoinActivity.selectedItem;
                // Only response code 0 counts as success; with any other code neither branch
                // changes anything.
                if(result.responseCode == 0)
                index = 1;
               if(index!=0)
                activity.isLoading = true;
                    
                break;
                
                default:
                ShopCallback callback = (ShopCallback) target;
                if(result.responseCode == 0)
                index = 1;
              if(index!=0) {
                ShopFragment shopfragment = callback.fragment;
                shopfragment.billingInitialized = true;
                // Marks billing ready, then calls the client's a and b methods in that order
                // before reporting progress and starting the worker thread.
                androidx.emoji2.text.s_2 billingClient = shopfragment.billingClient;
                // A no-argument Handler binds to the calling thread's looper and is passed to the
                // worker with the client and shop listener.
                Handler handler = new Handler();
                billingClient.a();
                billingClient.b("queryInventory");
                ((ProgressReporter) billingClient.c).report("refresh inventory");
                new Thread(new androidx.fragment.app.e_2(billingClient, shopfragment.shopListener, handler)).start();
                break;
              }
              break;
            
            }

    }
    public final boolean commitInputContent(CallbackAdapter callbackadapter, int flags,Bundle bundle)
    {
        View view = (View)target;
        // On API 25 and above with the read-grant flag set, permission is requested before the
        // content is read, and the info is attached to the extras under the AndroidX key.
        if(Build.VERSION.SDK_INT >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0)
        {
            try
            {
                ((ContentInfoSource)callbackadapter.delegate).requestPermission();
            }
            catch(Exception exception)
            {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                // A failed permission request returns false, so ContentInputConnection falls back
                // to the wrapped connection.
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((ContentInfoSource)callbackadapter.delegate).getInputInfo();
            // Extras go into a new or copied Bundle, so the caller's bundle never gains the key.
            if(bundle == null)
                bundle = new Bundle();
            else
                bundle = new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
            
        ContentInfoSource contentInfoSource = (ContentInfoSource) callbackadapter.delegate;
        ClipData clipdata = new ClipData(contentInfoSource.getDescription(), new android.content.ClipData.Item(contentInfoSource.getContentUri()));
        CallbackAdapter clipInfoCallbackAdapter = new CallbackAdapter(clipdata, 2);
        
        Uri uri = contentInfoSource.getLinkUri();
        Object obj = clipInfoCallbackAdapter.delegate;
        
        ClipPayloadBuilder payload = (ClipPayloadBuilder) obj;
        payload.setLinkUri(uri);
        payload.setExtras(bundle);
        
        ClipPayloadBuilder builder = (ClipPayloadBuilder) obj;
        
        // Reports success only when ViewDelivery.deliver returns null, and any non-null return
        // counts as not handled.
        return ViewDelivery.deliver(view, builder.build()) == null;
    }
   
}
