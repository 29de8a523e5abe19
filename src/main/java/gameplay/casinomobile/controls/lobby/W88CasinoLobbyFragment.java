/*
 * Shows the casino lobby's studio buttons. Each click posts a SelectLobbyEvent carrying a fixed id
 * string on the Otto bus. onCreateView injects Client and Bus, then inflates one of two layouts
 * chosen by Configuration.SYSTEM. onStart registers with the bus and client and wires the buttons,
 * onStop undoes both registrations, and loginduplicated relays that message as a
 * LoginDuplicatedEvent.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class W88CasinoLobbyFragment extends Fragment {

	@Inject Client client;
	@Inject Bus bus;

	ImageButton studio2;
	ImageButton back;
    TextView studio2Title;
    ImageButton bravado;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((BaseActivity)getActivity()).inject(this);

		// A SYSTEM of "KOISK" selects the superstar88 layout; any other value selects the w88 one.
		View v = inflater.inflate(Configuration.SYSTEM.equals("KOISK") ? R.layout.view_lobby_superstar88_casino : R.layout.view_lobby_w88_casino, container, false);
		studio2 = (ImageButton)v.findViewById(R.id.studio2);
		back = (ImageButton)v.findViewById(R.id.back);
        studio2Title = (TextView)v.findViewById(R.id.studio2_title);
        // May be null when the inflated layout has no bravado button; onStart checks before wiring
        // it.
        bravado = (ImageButton)v.findViewById(R.id.bravado);
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Paired with unregister and detach in onStop, so the fragment receives events only while
		// started.
		bus.register(this);
		client.attach(this);

		// Runs on every start, but setOnClickListener replaces the previous listener, so clicks
		// never post twice.
		setupListener(studio2, "2");

		// Only the W88 operator shows a back button, which posts an empty id; for every other
		// operator it is hidden and never wired.
		if (Configuration.OPERATOR.equals("W88")) {
			setupListener(back, "");
            studio2Title.setText(R.string.live_casino_studio2_w88);
		} else {
			back.setVisibility(View.GONE);
		}
        if (bravado != null)
            setupListener(bravado, "3.1");
	}

	@Override
	public void onStop() {
		super.onStop();

		bus.unregister(this);
		client.detach(this);
	}

	@SuppressWarnings("unused")
	@Received
	public void loginduplicated() {
		bus.post(new LoginDuplicatedEvent());
	}

	/**
	 * id is final so the anonymous listener can capture it; each click posts a new event with that
	 * id.
	 */
	protected void setupListener(ImageButton view, final String id) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bus.post(new SelectLobbyEvent(id));
			}
		});
	}
}
