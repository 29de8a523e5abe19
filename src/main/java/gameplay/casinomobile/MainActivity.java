package gameplay.casinomobile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.core.SideMenuActivity;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.CloseFragmentEvent;
import gameplay.casinomobile.events.ExitTableEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.ListBetHistories;
import gameplay.casinomobile.events.ListBundleResult;
import gameplay.casinomobile.events.LiveBetStats;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.MinibetStats;
import gameplay.casinomobile.events.OpenMenuEvent;
import gameplay.casinomobile.events.RequestBundleResult;
import gameplay.casinomobile.events.ResetLongTimeNoBetEvent;
import gameplay.casinomobile.events.RetrieveReportEvent;
import gameplay.casinomobile.events.SaveAccountsEvent;
import gameplay.casinomobile.events.SearchHistoryEvent;
import gameplay.casinomobile.events.SelectDateEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * The screen after login. Lobby and game fragments replace each other in fragment_container;
 * pages opened over them are added on the back stack, so the fragment below stays started.
 * Otto only sees @Subscribe methods declared here, not in the superclasses.
 */
public class MainActivity extends SideMenuActivity {
    private static final String TAG_BASE = "base";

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
            if (HelpsFragment.shouldShow(this)) showOverlay(new HelpsFragment(), null);
        }
    }

    /** W88 starts at its main lobby, the KOISK system at the casino lobby, others at the live lobby. */
    private Fragment firstLobby() {
        if (Configuration.OPERATOR.equals("W88")) return new W88LobbyFragment();
        if (Configuration.SYSTEM.equals("KOISK")) return new W88CasinoLobbyFragment();
        return LobbyFragment.newInstance();
    }

    /** The lobby or game under the pages. */
    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentByTag(TAG_BASE);
    }

    /**
     * The pages over the current fragment close first: support-v4 r7's replace skips every other
     * fragment of a container that holds several, and a skipped lobby would stay started.
     */
    private void replace(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction().replace(R.id.fragment_container, fragment, TAG_BASE).commit();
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
        startLongTimeNoBetTimer();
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
        endSession(R.string.login_duplicated);
    }

    /** Closes the socket and, once the player has read the message, goes back to the login screen. */
    private void endSession(int message) {
        mClient.disconnect();
        mPlayer.loggedIn = false;
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                })
                .show();
    }

    @Override
    protected int currentTable() {
        return mPlayer.currentGame == null ? 0 : mPlayer.currentGame.tableId;
    }

    /**
     * Row 0 leaves the table; a table row changes table the way the table jump panel does. Only the
     * live lobby and the games take a table, so elsewhere the live lobby comes up to take it.
     */
    @Override
    protected void selectTable(int position, int tableId) {
        if (position == 0) {
            mBus.post(new ExitTableEvent());
            return;
        }
        Fragment current = currentFragment();
        if (!(current instanceof LobbyFragment || current instanceof GameFragment)) {
            replace(LobbyFragment.newInstance());
            getSupportFragmentManager().executePendingTransactions();
        }
        mBus.post(new TableSelectedEvent(tableId));
    }

    @Subscribe
    public void openMenu(OpenMenuEvent event) {
        if (isMenuOpen()) closeMenu();
        else openMenu();
    }

    @Subscribe
    public void showPayout(ShowPayoutEvent event) {
        showRules(getString(R.string.payout), Configuration.PAYOUT_URL);
    }

    /** A date field of the history or report screen: a date picker on its day writes the pick back. */
    @Subscribe
    public void selectDate(SelectDateEvent event) {
        final DateField field = event.field;
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                field.setDate(year, month, dayOfMonth);
            }
        }, field.time.year, field.time.month, field.time.monthDay).show();
    }

    /** The open bet-history screen, or null. */
    private HistoriesFragment histories() {
        return (HistoriesFragment) getSupportFragmentManager().findFragmentByTag(TAG_HISTORIES);
    }

    /** The open report dialog, or null. */
    private ReportDialog report() {
        return (ReportDialog) getSupportFragmentManager().findFragmentByTag(TAG_REPORT);
    }

    @Subscribe
    public void searchHistory(SearchHistoryEvent event) {
        Message message = Message.create("bethistory");
        message.content.put("start", event.start);
        message.content.put("end", event.end);
        message.content.put("page", event.page);
        mClient.send(message);
    }

    @Subscribe
    public void listBetHistories(ListBetHistories event) {
        HistoriesFragment histories = histories();
        if (histories != null) histories.showHistories(event.histories);
    }

    @Subscribe
    public void requestBundleResult(RequestBundleResult event) {
        HistoriesFragment histories = histories();
        if (histories == null) return;
        histories.showDetail(event.history);
        Message message = Message.create("bundleresult");
        message.content.put("id", event.history.id);
        mClient.send(message);
    }

    @Subscribe
    public void listBundleResult(ListBundleResult event) {
        HistoriesFragment histories = histories();
        if (histories != null) histories.listDetail(event.results);
    }

    @Subscribe
    public void retrieveReport(RetrieveReportEvent event) {
        for (String type : new String[]{"livebetstats", "minibetstats"}) {
            Message message = Message.create(type);
            message.content.put("start", event.start);
            message.content.put("end", event.end);
            mClient.send(message);
        }
    }

    @Subscribe
    public void liveBetStats(LiveBetStats event) {
        ReportDialog report = report();
        if (report != null) report.showLivebets(event.message);
    }

    @Subscribe
    public void minibetStats(MinibetStats event) {
        ReportDialog report = report();
        if (report != null) report.showMinibets(event.message);
    }

    /** Rewrites gameplay.dat in LoginActivity's form, so the left/right choice outlives the session. */
    @Subscribe
    public void saveAccounts(SaveAccountsEvent event) {
        try {
            FileOutputStream fos = openFileOutput("gameplay.dat", Context.MODE_PRIVATE);
            fos.write((mPlayer.username + "\n" + (mPlayer.savePassword ? mPlayer.password : "") + "\n"
                    + (mPlayer.switchToLeft ? "1" : "0")).getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void resetLongTimeNoBet(ResetLongTimeNoBetEvent event) {
        startLongTimeNoBetTimer();
    }

    /**
     * (Re)starts the idle timer: LONG_TIME_NO_BET_SECONDS without a confirmed bet ends the session
     * at the login screen, which cancels the timer.
     */
    private void startLongTimeNoBetTimer() {
        if (Configuration.onLongTimeNoBetTimer != null) Configuration.onLongTimeNoBetTimer.cancel();
        long span = Configuration.LONG_TIME_NO_BET_SECONDS * 1000L;
        Configuration.onLongTimeNoBetTimer = new CountDownTimer(span, span) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Configuration.onLongTimeNoBetTimer = null;
                endSession(R.string.long_time_no_bet);
            }
        }.start();
    }
}
