package gameplay.casinomobile.controls.lobby;

import gameplay.casinomobile.utils.Configuration;

/**
 * Slot sub-lobby of the W88 main lobby (its "3" button): the slot product's page
 * (Configuration.SLOT_URL) in a web view, with a back button that returns to the main lobby.
 */
public class W88SlotLobbyFragment extends W88SportLobbyFragment {
	@Override
	String pageUrl() {
		return Configuration.SLOT_URL;
	}
}
