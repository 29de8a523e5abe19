/*
 * Drives the lobby screen. On start it asks the server for the table list, filters and orders the
 * returned tables, and hands them to a LobbyCoverflow view. When a table is tapped, it either
 * posts the chosen limit on the bus or opens a LobbyLimitSelector dialog, first fetching limits
 * from the server when none are cached. Server messages reach it through its @Received methods
 * while the client holds it, between onStart and onStop; most are re-posted as bus events or
 * forwarded to the coverflow. The table list and limits are kept on the injected User, so tables
 * from an earlier reply can be drawn at once on the next start.
 */
package gameplay.casinomobile.controls.lobby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.ListBetHistories;
import gameplay.casinomobile.events.ListBundleResult;
import gameplay.casinomobile.events.LiveBetStats;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.MinibetStats;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

import org.codehaus.jackson.node.ArrayNode;

/**
 * This class represents lobby fragment of the application.
 */
public class LobbyFragment extends Fragment {
    private LobbyCoverflow mLobby;
    /**
     * Guards against overlapping table selections. It is set when a tap is accepted, and cleared
     * when the selector opens and in onStop; while it is true, further taps are ignored.
     */
    private Boolean isProcessing;
    /**
     * Holds the full list from the last showlobby reply; mList is the filtered, ordered subset
     * that is actually shown.
     */
    private TableInfo[] tableList;
    private TableInfo[] mList;
    private LobbyLimitSelector limitSelector;

    @Inject
    Bus bus;

    @Inject
    Client client;

    @Inject
    User mPlayer;

    public static LobbyFragment newInstance() {
        return new LobbyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).inject(this);

        isProcessing = false;
        mLobby = new LobbyCoverflow(getActivity());
        return mLobby;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for bus events such as TableSelectedEvent, and through attach for the server
        // messages delivered to the @Received methods; onStop undoes both.
        bus.register(this);
        client.attach(this);

        // The progress bar shows until the showlobby reply arrives. Tables cached on mPlayer from
        // an earlier reply are drawn right away and drawn again when the new reply comes.
        this.requestLobby();

        if (mPlayer.tableInfos != null) {
            showTables();
        }

        //show back button for these operators / systems
        if (Configuration.OPERATOR.equals("W88") || Configuration.SYSTEM.equals("KOISK")) {
            mLobby.back.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Posts SelectLobbyEvent only when the finger lifts; returning true consumes
                    // every touch on the button.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        bus.post(new SelectLobbyEvent(""));
                    }
                    return true;
                }
            });
            mLobby.back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
        client.detach(this);
        // Cleared so that a selection still pending when the fragment stopped does not block taps
        // after it restarts.
        isProcessing = false;
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mLobby != null) {
            // Rebuilds the coverflow grid for the new configuration; mLobby is still null if the
            // view was never created.
            mLobby.setupTableGrid();
        }
    }

    @Subscribe
    public void selectedTable(TableSelectedEvent evt) {
        // Taps that arrive while a selection is in progress are dropped.
        if (!isProcessing) {
            isProcessing = true;
            mLobby.showProgressBar(isProcessing);

            Log.d("Limiter", "table :  " + evt.tableId);
            // Limiter
            Limit limit = mPlayer.findSelectedLimit(evt.tableId);
            // With no cached limit, the server is asked for limits; limits() then opens the
            // selector and clears isProcessing.
            if (limit == null) {
                this.retrieveLimits(evt.tableId);
            } else {
                // Check for 98 table
                if (Configuration.super98Table(evt.tableId)) {
                    int tb;

                    if (Configuration.super98Table(evt.tableId, 1)) {
                        tb = evt.tableId + 100;
                    } else {
                        tb = evt.tableId + 450;
                    }

                    limit = mPlayer.findSelectedLimit(tb);

                    if (limit == null) {
                        this.retrieveLimits(evt.tableId);
                    } else {
                        this.showLimitSelector(evt.tableId);
                    }
                } else {
                    // For an ordinary table with a cached limit, the choice is posted straight
                    // away and no dialog is shown.
                    this.notifySelectedLimit(limit.id, evt.tableId);
                }
            }
        }
    }

    private void retrieveLimits(int tableId) {
        // Builds a limits request whose tables array holds the table id and, for super98 tables,
        // its companion id, computed the same way as in selectedTable.
        Message msg = Message.create("limits");
        ArrayNode tid = msg.content.putArray("tables");
        tid.add(tableId);

        if (Configuration.super98Table(tableId)) {
            if (Configuration.super98Table(tableId, 1)) {
                tid.add(tableId + 100);
            } else {
                tid.add(tableId + 450);
            }
        }
        msg.content.put("tables", tid);

        client.send(msg);
    }

    private void notifySelectedLimit(long limitId, int tableId) {
        bus.post(new LimitSelectedEvent(limitId, tableId));
    }

    private void showLimitSelector(int tableId) {
        FragmentTransaction ft = this.getActivity().getSupportFragmentManager().beginTransaction();

        // Dismissed first so two selector dialogs never stack; one already closed is no longer added.
        if (limitSelector != null && limitSelector.isAdded()) {
            limitSelector.dismiss();
            limitSelector = null;
        }

        //create current table with all super98 id
        limitSelector = LobbyLimitSelector.newInstance(mPlayer.currentGame, tableId);
        limitSelector.show(ft, "lobby_limit_selector");

        // The selection is finished once the dialog is up, so taps are accepted again and the
        // spinner hides.
        isProcessing = false;
        mLobby.showProgressBar(isProcessing);
    }

    public void requestLobby() {
        // The reply arrives in showlobby, and showTables hides the progress bar again.
        client.send(Message.create("showlobby"));
        mLobby.showProgressBar(true);
    }

    @Received
    public void showlobby(TableInfo[] tableInfos) {
        // Cached on mPlayer so the next onStart can draw tables before its own reply arrives.
        mPlayer.tableInfos = tableInfos;
        this.showTables();
    }

    private void showTables() {
        this.tableList = mPlayer.tableInfos;
        // Reset on every call so that a redraw never appends to the previous list.
        this.mList = new TableInfo[0];

        mLobby.showProgressBar(false);

        // Sets each table's display name from its game title resource, leaving the name unchanged
        // when the lookup gives 0 or less. It also records each display status so addTable can
        // filter on it.
        for (TableInfo tb : tableList) {
            //get game name
            int title = Configuration.gameTitle(tb.id);
            if (title > 0)
                tb.gameName = getString(title);

            //update table status
            Configuration.updateTableStatus(tb.id, tb.displayStatus);
        }

        // Tables are listed in this fixed order
        this.addTable(61);
        this.addTable(613);

        this.addTable(51);
        this.addTable(52);
        this.addTable(53);
        this.addTable(57);
        this.addTable(54);
        this.addTable(55);
        this.addTable(59);
        this.addTable(56);
        this.addTable(66);
        this.addTable(58);
        this.addTable(62);
        this.addTable(223);

        this.addTable(1);
        this.addTable(2);
        this.addTable(3);
        this.addTable(7);
        this.addTable(4);

        this.addTable(14);
        this.addTable(5);
        this.addTable(15);
        this.addTable(9);
        this.addTable(6);
        this.addTable(8);
        this.addTable(12);

        // Ids missing from the reply or switched off are skipped. The coverflow is only updated
        // when at least one table remains, so an empty result leaves the previous view showing.
        if (mList.length >= 1) {
            mLobby.list(mList);
        }
    }

    /**
     * Appends every table in tableList with this id whose recorded status is 1. The array grows by
     * one copy per match, so an id repeated in the reply appears twice.
     */
    private void addTable(int id) {
        for (TableInfo tb : tableList) {
            if (tb.id == id) {
                // Hide if turn off
                if (Configuration.tableStatus(id) == 1) {
                    int n = mList.length;
                    TableInfo[] temp = new TableInfo[n + 1];
                    System.arraycopy(mList, 0, temp, 0, n);
                    mList = temp;
                    mList[n] = tb;
                }
            }
        }
    }

    @Received
    public void limits(TableLimit[] tableLimits) {
        // Stores each table's limits on mPlayer so the next tap on that table is served from the
        // cache. The selector opens for the first entry's table, so the reply must not be empty.
        for (TableLimit tableLimit : tableLimits) {
            mPlayer.storeTableLimits(tableLimit);
        }
        this.showLimitSelector(tableLimits[0].table);
    }

    @Received
    public void loginduplicated() {
        // This handler and the next four turn server messages into bus events for other screens to
        // consume.
        bus.post(new LoginDuplicatedEvent());
    }

    @Received
    public void bethistory(History[] histories) {
        bus.post(new ListBetHistories(histories));
    }

    @Received
    public void bundleresult(BundleResult[] results) {
        bus.post(new ListBundleResult(results));
    }

    @Received
    public void livebetstats(ReportMessage msg) {
        bus.post(new LiveBetStats(msg));
    }

    @Received
    public void minibetstats(ReportMessage msg) {
        bus.post(new MinibetStats(msg));
    }

    @Received
    public void dealerchanged(Message message) {
        // Expects the message content to carry name and photo fields, both read as text.
        mPlayer.updateDealerInfo(message.tableId(), message.content.get("name").asText(),
                message.content.get("photo").asText());
    }

    @Received
    public void countdown(Message message) {
        // This handler and the three below forward to the coverflow only when it exists.
        if (mLobby != null) {
            mLobby.countdown(message);
        }
    }

    @Received
    public void history(Message message) {
        if (mLobby != null) {
            mLobby.history(message);
        }
    }

    @Received
    public void commitsucceed(Message message) {
        if (mLobby != null) {
            mLobby.commitsucceed(message);
        }
    }

    @Received
    public void newshoesucceed(int table) {
        if (mLobby != null) {
            mLobby.newshoesucceed(table);
        }
    }
}
