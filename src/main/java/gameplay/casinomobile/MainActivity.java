package gameplay.casinomobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.core.SideMenuActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseFragmentEvent;
import gameplay.casinomobile.events.ExitTableEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

/**
 * The screen after login. Lobby and game fragments replace each other in fragment_container;
 * pages opened over them are added on the back stack, so the fragment below stays started.
 * Otto only sees @Subscribe methods declared here, not in the superclasses.
 */
public class MainActivity extends SideMenuActivity {
    @Inject
    Bus mBus;
    @Inject
    Client mClient;
    @Inject
    User mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            replace(firstLobby());
        }
    }

    /** W88 starts at its main lobby, the KOISK system at the casino lobby, others at the live lobby. */
    private Fragment firstLobby() {
        if (Configuration.OPERATOR.equals("W88")) return new W88LobbyFragment();
        if (Configuration.SYSTEM.equals("KOISK")) return new W88CasinoLobbyFragment();
        return LobbyFragment.newInstance();
    }

    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void replace(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBus.unregister(this);
    }

    /**
     * "" goes back to the lobby above the current one; "1" sport, "2" the casino lobby from the
     * main lobby or the live lobby from the casino lobby, "3" and "3.1" slot, "4" keno.
     */
    @Subscribe
    public void selectLobby(SelectLobbyEvent event) {
        Fragment current = currentFragment();
        if (event.id.equals("")) {
            replace(current instanceof LobbyFragment ? new W88CasinoLobbyFragment() : new W88LobbyFragment());
        } else if (event.id.equals("1")) {
            replace(new W88SportLobbyFragment());
        } else if (event.id.equals("2")) {
            replace(current instanceof W88CasinoLobbyFragment ? LobbyFragment.newInstance() : new W88CasinoLobbyFragment());
        } else if (event.id.equals("3") || event.id.equals("3.1")) {
            replace(new W88SlotLobbyFragment());
        } else if (event.id.equals("4")) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, WebFragment.create(getString(R.string.keno), Configuration.KENO_URL, false))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Subscribe
    public void limitSelected(LimitSelectedEvent event) {
        replace(GameFragment.newInstance(event.limitId, event.tableId));
    }

    @Subscribe
    public void exitTable(ExitTableEvent event) {
        replace(LobbyFragment.newInstance());
    }

    @Subscribe
    public void popCurrentFragment(CloseFragmentEvent event) {
        getSupportFragmentManager().popBackStack();
    }

    /** The account signed in elsewhere: this session ends at the login screen. */
    @Subscribe
    public void loginDuplicated(LoginDuplicatedEvent event) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.login_duplicated)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mClient.disconnect();
                        mPlayer.loggedIn = false;
                        finish();
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                })
                .show();
    }
}
