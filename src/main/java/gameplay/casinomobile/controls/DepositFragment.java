package gameplay.casinomobile.controls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.utils.Configuration;

/**
 * The deposit screen: the operator's deposit page (Configuration.DEPOSIT_URL) under a title bar.
 * The app grants nothing here; a deposit only shows in the balance the game server reports.
 */
public class DepositFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_deposit, container, false);
        ((ActionBar) v.findViewById(R.id.actionbar)).title.setText(R.string.deposit);

        WebView webView = (WebView) v.findViewById(R.id.web_view);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Configuration.DEPOSIT_URL);
        return v;
    }
}
