/*
 * Adapts a platform InputContentInfo to the ContentInfoSource interface. Each getter and
 * requestPermission forwards to the wrapped instance, and getInputInfo returns that instance
 * itself as an Object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper
 implements ContentInfoSource
{

    public final InputContentInfo info;

    public ContentInfoWrapper(Uri uri, ClipDescription clipdescription, Uri uri1)
    {
        info = new InputContentInfo(uri, clipdescription, uri1);
        
    }

    /**
     * Casts an untyped object, so anything that is not an InputContentInfo fails here with
     * ClassCastException.
     */
    public ContentInfoWrapper(Object obj)
    {
        info = (InputContentInfo)obj;
    }

    @Override
    public final Uri getContentUri()
    {
        return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription()
    {
        return info.getDescription();
    }

    @Override
    public final Uri getLinkUri()
    {
        return info.getLinkUri();
    }

    @Override
    public final Object getInputInfo()
    {
        return info;
    }

    @Override
    public final void requestPermission()
    {
        info.requestPermission();
    }
}
