/*
 * Base activity that injects itself from a graph of its own and tells subclasses when connectivity
 * changes. onCreate extends the application graph with CasinoModule and injects the activity
 * before super.onCreate, and inject later serves other objects from the same graph. The
 * connectivity receiver is active between onResume and onPause; it compares each broadcast with
 * the last known state and calls networkAvailable or networkDisable only when the state changes.
 */
package gameplay.casinomobile.core;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import dagger.ObjectGraph;

import gameplay.casinomobile.utils.Configuration;

/**
 * Every activity's base: builds the activity's graph on top of the application's and injects the
 * activity before subclasses run, and reports connectivity changes to networkAvailable and
 * networkDisable.
 */
public abstract class BaseActivity extends FragmentActivity {
    private ObjectGraph graph;
    /**
     * Last known connectivity; it is reset in onResume, so a change that happens while the
     * activity is paused is not reported late.
     */
    private boolean online;

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean now = isOnline();
            // A broadcast that repeats the known state, such as one arriving right after
            // registration, is ignored.
            if (now == online) return;
            online = now;
            if (now) {
                networkAvailable(((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
            } else {
                networkDisable();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, where fragments that the system re-creates inject themselves.
        Configuration.displayMetrics = getResources().getDisplayMetrics();
        // plus keeps AndroidModule's singletons shared, while the bindings from CasinoModule
        // belong to this activity.
        graph = ((CasinoApplication) getApplication()).getGraph().plus(new CasinoModule(this));
        graph.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Configuration.isAppInBackground = false;
        online = isOnline();
        // Registered here and removed in onPause, so callbacks only reach a resumed activity.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Configuration.isAppInBackground = true;
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Works only after onCreate has built the graph.
     */
    public void inject(Object object) {
        graph.inject(object);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showAlert(String text) {
        new AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    public boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Empty hooks for subclasses; the receiver calls them on the main thread.
     */
    public void networkAvailable(NetworkInfo info) {
    }

    public void networkDisable() {
    }
}
