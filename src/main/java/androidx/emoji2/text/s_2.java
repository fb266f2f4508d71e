package androidx.emoji2.text;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.billing.ProgressReporter;
import billing.core.BillingService;
import billing.core.OrderCallback;
import billing.core.PurchaseResult;
import billing.listener.PurchaseStateListener;
import geometry.InventoryObserver;

/**
 * The app's billing helper for the store (package com.farsitel.bazaar). n() binds the store's
 * billing service and reports the setup; a() refuses use after f() disposed of it, b() use before
 * the setup; c holds the BillingService once connected and d the context; d() and load() consume
 * a purchase. The screens make one only when the store app is installed.
 */
public final class s_2 {
    public static final String BIND_ACTION = "ir.cafebazaar.pardakht.InAppBillingService.BIND";
    public static final String STORE_PACKAGE = "com.farsitel.bazaar";

    public Object c;
    public Object d;
    public final String publicKey;
    public boolean setupDone;
    public boolean disposed;
    public ServiceConnection connection;
    /**
     * The unconsumed purchases found by the last inventory refresh.
     */
    public List<OrderCallback> inventory = new ArrayList<>();

    public s_2(Context context, String publicKey) {
        this.d = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    public final void a() {
        if (disposed) {
            throw new IllegalStateException("Billing helper was disposed of, so it cannot be used.");
        }
    }

    public final void b(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Binds the store's billing service; the observer hears response code 0 once billing v3 is
     * supported, otherwise the store's code (3 when no store service answers).
     */
    public final void n(final InventoryObserver observer) {
        a();
        final Context context = (Context) d;
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (disposed) {
                    return;
                }
                if (binder == null) {
                    observer.onInventoryChanged(new PurchaseResult(3, "Billing service unavailable on device."));
                    return;
                }
                BillingService service = new BillingService(binder, context.getPackageName(), publicKey);
                int response;
                try {
                    response = service.isBillingSupported();
                } catch (RemoteException e) {
                    observer.onInventoryChanged(new PurchaseResult(-1001, "RemoteException while setting up in-app billing."));
                    return;
                }
                if (response != 0) {
                    observer.onInventoryChanged(new PurchaseResult(response, "Error checking for billing v3 support."));
                    return;
                }
                c = service;
                setupDone = true;
                observer.onInventoryChanged(new PurchaseResult(0, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                c = null;
                setupDone = false;
            }
        };
        Intent intent = new Intent(BIND_ACTION);
        intent.setPackage(STORE_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            observer.onInventoryChanged(new PurchaseResult(3, "Billing service unavailable on device."));
        }
    }

    /**
     * Refreshes the inventory from the store; run off the main thread by e_2.
     */
    public final void queryInventory() {
        BillingService service = (BillingService) c;
        if (service == null) {
            return;
        }
        try {
            inventory = service.queryInventory();
        } catch (RemoteException e) {
            Log.w("BillingHelper", "Inventory refresh failed.", e);
        } finally {
            service.done();
        }
    }

    public final void d(OrderCallback purchase, PurchaseStateListener listener) {
        load(purchase, listener);
    }

    /**
     * Uses up the purchase at the store, then tells the listener.
     */
    public final void load(OrderCallback purchase, PurchaseStateListener listener) {
        a();
        b("consume");
        BillingService service = (BillingService) c;
        ((ProgressReporter) service).report("consume");
        try {
            int response = service.consume(purchase);
            if (response != 0) {
                Log.w("BillingHelper", "Error consuming sku " + purchase.sku + ": " + response);
            }
        } catch (RemoteException e) {
            Log.w("BillingHelper", "Remote exception while consuming.", e);
        } finally {
            service.done();
        }
        listener.onDisposed();
    }

    /**
     * Unbinds from the store; the helper cannot be used afterwards.
     */
    public final void f() {
        setupDone = false;
        if (connection != null) {
            try {
                ((Context) d).unbindService(connection);
            } catch (IllegalArgumentException e) {
                Log.w("BillingHelper", "Service was not bound.", e);
            }
        }
        disposed = true;
        connection = null;
        c = null;
    }
}
