package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

/**
 * Sport sub-lobby of the W88 main lobby (its "1" button): the sport product's page
 * (Configuration.SPORT_URL) in a web view, with a back button that returns to the main lobby.
 */
public class W88SportLobbyFragment extends Fragment {

	@Inject Client client;
	@Inject Bus bus;

	WebView webView;
	ImageButton back;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((BaseActivity)getActivity()).inject(this);

		View v = inflater.inflate(R.layout.view_lobby_w88_web, container, false);
		webView = (WebView)v.findViewById(R.id.web_view);
		back = (ImageButton)v.findViewById(R.id.back);

		// Links open inside the view rather than in a browser, so the back button stays in reach.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(pageUrl());
		return v;
	}

	/** The product page this lobby shows. */
	String pageUrl() {
		return Configuration.SPORT_URL;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Attached only while started, like the other lobbies, so a duplicate login is still
		// noticed while this page is shown.
		client.attach(this);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bus.post(new SelectLobbyEvent(""));
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();

		client.detach(this);
	}

	@SuppressWarnings("unused")
	@Received
	public void loginduplicated() {
		bus.post(new LoginDuplicatedEvent());
	}
}
