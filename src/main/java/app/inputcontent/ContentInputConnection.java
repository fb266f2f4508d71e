/*
 * Intercepts commitContent on a wrapped InputConnection and offers the content to an
 * InputDispatcher first. The wrapped connection's own commitContent runs only when the dispatcher
 * returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.executor.CallbackAdapter;

public final class ContentInputConnection extends InputConnectionWrapper
{

    public final InputDispatcher dispatcher;
    
    public ContentInputConnection(InputConnection inputConnection, InputDispatcher dispatcher)
    {
        super(inputConnection, false);
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int i, Bundle bundle)
    {
        CallbackAdapter callbackAdapter = null;
        // InputContentInfo exists only from API 25, so below that level, or for null content, the
        // dispatcher receives a null adapter.
        if(contentInfo != null && Build.VERSION.SDK_INT >= 25)
          
            callbackAdapter = new CallbackAdapter(16, new ContentInfoWrapper(contentInfo));
        
        if(dispatcher.commitInputContent(callbackAdapter, i, bundle))
            return true;
        else
            return super.commitContent(contentInfo, i, bundle);
    }
}
