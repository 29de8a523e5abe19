package gameplay.casinomobile.controls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;

/**
 * A page of rules under a title bar, e.g. the game rules (Configuration.RULES_URL), the payout
 * table (PAYOUT_URL) or the help page (HELP_URL). The title bar's close button posts
 * CloseFragmentEvent. Title and URL are kept in the arguments, so a re-created fragment shows the
 * same page.
 */
public class RulesFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    public static RulesFragment newInstance(String title, String url) {
        RulesFragment fragment = new RulesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rules, container, false);
        RulesView view = new RulesView();
        ButterKnife.inject(view, v);

        view.actionBar.title.setText(getArguments().getString(ARG_TITLE));
        // Links open inside this page rather than in a browser.
        view.webView.setWebViewClient(new WebViewClient());
        view.webView.loadUrl(getArguments().getString(ARG_URL));
        return v;
    }

    /** The views of the page, bound by ButterKnife. */
    static class RulesView {
        ActionBar actionBar;
        WebView webView;
    }
}
