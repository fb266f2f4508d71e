package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Resources;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment under the short member names that the screens call: u() is onCreate, v() onCreateView,
 * w() onDestroy, g() the activity, j() the context, n() the resources, q() a string, N() starts an
 * activity, Q the cached layout inflater and z() makes one.
 */
public class s_2 extends Fragment {

    public LayoutInflater Q;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        u(savedInstanceState);
    }

    public void u(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onDestroy() {
        w();
    }

    public void w() {
        super.onDestroy();
    }

    public final FragmentActivity g() {
        return requireActivity();
    }

    public final Context j() {
        return getContext();
    }

    public final Resources n() {
        return getResources();
    }

    public final String q(int resId) {
        return getString(resId);
    }

    public final void N(Intent intent) {
        startActivity(intent);
    }

    public final LayoutInflater z(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }
}
