/*
 * Shows the URL from its arguments in a WebView and reloads it when a RefreshFragmentEvent arrives
 * on the Otto bus. create stores the title, url and showMenu in the arguments, and onCreateView
 * reads them back after the hosting BaseActivity has injected the bus. The fragment is registered
 * on the bus only between onResume and onPause, so refresh events posted while it is paused do not
 * reach it.
 */
package gameplay.casinomobile.controls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.RefreshFragmentEvent;

import javax.inject.Inject;

/** A page in a WebView under the app's action bar; its close button pops it, refresh reloads it. */
public class WebFragment extends Fragment {
    /**
     * Injected by the hosting BaseActivity in onCreateView, and null until then.
     */
    @Inject
    Bus bus;

    WebView webView;

    /**
     * The values go into the arguments bundle, so a fragment re-created by the system reads the
     * same ones back.
     */
    public static Fragment create(String title, String url, boolean showMenu) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putBoolean("showMenu", showMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        ActionBar actionBar = (ActionBar) view.findViewById(R.id.actionbar);
        actionBar.title.setText(getArguments().getString("title"));
        // The menu button shows only when showMenu is true; the hide and home buttons are always
        // gone on this page.
        actionBar.menuButton.setVisibility(getArguments().getBoolean("showMenu") ? View.VISIBLE : View.GONE);
        actionBar.hideButton.setVisibility(View.GONE);
        actionBar.homeButton.setVisibility(View.GONE);
        webView = (WebView) view.findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two calls paired on every resume
        // and pause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void refresh(RefreshFragmentEvent event) {
        // Reloads the current page, which may no longer be the starting URL once a link has been
        // followed.
        webView.reload();
    }
}
