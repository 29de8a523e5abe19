/*
 * Shows the main lobby, with four category buttons that post SelectLobbyEvent ids "1" to "4" on
 * the Otto bus. onCreateView injects Client and Bus, inflates the layout, finds the buttons and
 * sets the background for the current orientation. onConfigurationChanged re-runs that background
 * choice. onStart registers with the bus and client and wires the buttons, and onStop undoes the
 * registration.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;

import javax.inject.Inject;

public class W88LobbyFragment extends Fragment {

	@Inject Client client;
	@Inject Bus bus;

	LinearLayout layout;
	ImageButton sport;
	ImageButton casino;
	ImageButton slot;
    ImageButton keno;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((BaseActivity)getActivity()).inject(this);

		// Only one layout is used here, whatever the system or operator.
		View v = inflater.inflate(R.layout.view_lobby_w88_main, container, false);
		layout = (LinearLayout)v.findViewById(R.id.layout);
		sport = (ImageButton)v.findViewById(R.id.sport);
		casino = (ImageButton)v.findViewById(R.id.casino);
		slot = (ImageButton)v.findViewById(R.id.slot);
        keno = (ImageButton)v.findViewById(R.id.keno);
		// Must come after layout is found, since setupBackground dereferences it.
		setupBackground();
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Paired with onStop, so the bus and client reach this fragment only between start and
		// stop.
		bus.register(this);
		client.attach(this);

		// Each start re-sets the listeners; setOnClickListener replaces any earlier one, so a
		// click posts only one event.
		setupListener(sport, "1");
		setupListener(casino, "2");
		setupListener(slot, "3");
        setupListener(keno, "4");
	}

	@Override
	public void onStop() {
		super.onStop();

		bus.unregister(this);
		client.detach(this);
	}

    /**
     * Covers an orientation change that does not recreate the view, so the background follows the
     * new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupBackground();
    }

	@SuppressWarnings("unused")
	@Received
	public void loginduplicated() {
		bus.post(new LoginDuplicatedEvent());
	}

	protected void setupListener(ImageButton view, final String id) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bus.post(new SelectLobbyEvent(id));
			}
		});
	}

    private void setupBackground() {
        // Fully qualified because android.content.res.Configuration holds the simple name in this
        // file. It asks the app's setting, not newConfig.
        if (!gameplay.casinomobile.utils.Configuration.landscapeOrientation()) {
            layout.setBackgroundResource(R.drawable.w88_lobby_main_background_port);
        } else {
            layout.setBackgroundResource(R.drawable.w88_lobby_main_background);
        }
    }
}
