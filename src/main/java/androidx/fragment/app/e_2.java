package androidx.fragment.app;

import android.os.Handler;

import androidx.emoji2.text.s_2;

import billing.listener.PurchaseStateListener;

/**
 * The inventory refresh that InputDispatcher starts on its own thread: it asks the store for the
 * owned purchases, then tells the listener on the handler's thread, unless the helper was
 * disposed of meanwhile.
 */
public final class e_2 implements Runnable {
    public final s_2 helper;
    public final PurchaseStateListener listener;
    public final Handler handler;

    public e_2(s_2 helper, PurchaseStateListener listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        helper.queryInventory();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!helper.disposed) {
                    listener.onDisposed();
                }
            }
        });
    }
}
