/*
 * Hosts one live casino table. It builds the table's game view from the table id, sends the server
 * enter, exit and balance requests, and turns incoming server messages into calls on that view.
 * onCreateView creates the view and records the chosen limit. onStart registers with the event bus
 * and the client, enters the table if the player is not already in it, and loads the chips. onStop
 * sends exit and undoes that registration. The @Received handlers share the player's currentGame,
 * the current limit and the trend history, and many of them ignore messages for any table other
 * than the current one.
 */
package gameplay.casinomobile.controls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.CardsMessage;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.RewardMessage;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.BetLimitChangedEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.ListBetHistories;
import gameplay.casinomobile.events.ListBundleResult;
import gameplay.casinomobile.events.LiveBetStats;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.MinibetStats;
import gameplay.casinomobile.events.OpenMenuEvent;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import javax.inject.Inject;

public class GameFragment extends Fragment {

    /**
     * Event bus used to open the menu and to publish limit, history, stats and duplicate-login
     * events; it is registered in onStart so that quickJumpTable receives TableSelectedEvent.
     */
    @Inject
    Bus bus;
    @Inject
    Client mClient;
    /**
     * Shared player state read and written here: balance, inTable, currentGame and the stored
     * table limits.
     */
    @Inject
    User mPlayer;
    /**
     * Set in onCreateView; it supplies injection and shows toasts when there is no game view.
     */
    BaseActivity activity;
    /**
     * The game view, which is also the fragment's root view; the balance timer is posted on it.
     */
    public Game mGame;
    /**
     * Limit whose chips fill the chip picker and whose id is sent on enter; tablelimit replaces
     * it.
     */
    private Limit currentLimit;
    /**
     * Trend results for the table; it stays null until trends or history15 arrives, and
     * commitsucceed and rollbacksucceed edit it in place.
     */
    private RoundResults<GameResult> mHistory;
    // Requests the balance and reschedules itself every 10 seconds.
    final Runnable getBalanceRunner = new Runnable() {
        @Override
        public void run() {
            getBalance();
            // Posting on the view chains the next run; only removeCallbacks in
            // stopGetBalanceScheduler ends the loop.
            mGame.postDelayed(this, 10000);
        }
    };

    /**
     * Puts the table and limit ids into the arguments, so onCreateView can read them back, also
     * when the system recreates the fragment.
     */
    public static Fragment newInstance(long limitID, int tableID) {
        GameFragment frag = new GameFragment();

        Bundle args = new Bundle();
        args.putInt("tableID", tableID);
        args.putSerializable("limitID", limitID);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the host to be a BaseActivity; inject must fill the @Inject fields before
        // mPlayer is used below.
        activity = (BaseActivity)getActivity();
        activity.inject(this);

        Bundle args = getArguments();
        int tableID = args.getInt("tableID");
        long limitID = args.getLong("limitID");

        // Looks up the limit object in the player's stored limits for this table; enterTable sends
        // its id and setupChips uses its chips.
        currentLimit = mPlayer.findTableLimit(tableID).find(limitID);
        // Static selection shared across the app, set again each time a table view is created.
        Configuration.selectStudio = Configuration.tableStudio(tableID);
        mPlayer.storeSelectedLimitId(tableID, limitID);

        String gameName = Configuration.gameName(tableID);
        // Baccarat splits first by game type and then by table id: ids below 100 get the plain
        // class and ids of 100 and above get the Super98 one, so squeeze table 5 gives
        // SqueezeBaccaratGame and squeeze table 105 gives SqueezeBaccaratSuper98Game.
        if (gameName.equals("baccarat")) {
            if (Configuration.gameType(tableID).equals("squeeze_baccarat"))
                mGame = tableID < 100 ? new SqueezeBaccaratGame(getActivity(), tableID) : new SqueezeBaccaratSuper98Game(getActivity(), tableID);
            else
                mGame = tableID < 100 ? new BaccaratGame(getActivity(), tableID) : new BaccaratSuper98Game(getActivity(), tableID);
        } else if (gameName.equals("dragontiger")) {
            mGame = new DragonTigerGame(getActivity(), tableID);
        } else if (gameName.equals("sicbo")) {
            mGame = new SicboGame(getActivity(), tableID);
        } else if (gameName.equals("roulette")) {
            mGame = new RouletteGame(getActivity(), tableID);
        } else if (gameName.equals("sevenup")) {
            mGame = new SevenUpGame(getActivity(), tableID);
        } else if (gameName.equals("threepicture")) {
            mGame = new ThreepicturesGame(getActivity(), tableID);
        } else if (gameName.equals("colordice")) {
            mGame = new ColordiceGame(getActivity(), tableID);
        } else if (gameName.equals("tambola")) {
            mGame = new TambolaGame(getActivity(), tableID);
        } else if (gameName.equals("fantan")) {
            mGame = new FantanGame(getActivity(), tableID);
        } else if (gameName.equals("fabulous4")) {
            mGame = new Fabulous4Game(getActivity(), tableID);
        } else {
            // An unmatched game name stops view creation with this exception, so each new game
            // name needs its own branch here.
            throw new IllegalArgumentException(String.format("Table%s is not support.", tableID));
        }

        // The game view has its own @Inject fields, filled here before any handler touches it.
        activity.inject(mGame);

        mGame.leftPanel.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new OpenMenuEvent());
            }
        });

        // The exit button goes through the view's change-table toggle and does not leave the table
        // directly.
        mGame.rightPanel.btnExitToLobby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGame.toggleChangeTableJump();
            }
        });

        // Every table-filtered handler reads mPlayer.currentGame, which stays set until onStop;
        // onStart sets it again when the fragment comes back without a new view.
        mPlayer.currentGame = mGame.getGameInfo();

        return mGame;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before register and attach, so that messages arriving straight after attach find
        // currentGame set.
        mPlayer.currentGame = mGame.getGameInfo();

        bus.register(this);
        mClient.attach(this);

        mGame.refreshBalance();
        mGame.init();

        // The reply arrives in servertime.
        requestServerTime();
        // onStop sets inTable to false, so each restart sends enter again and starts balance
        // polling again.
        if (!mPlayer.inTable)
            enterTable();
        setupChips();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The exit message reads currentGame.tableId, so it must be sent before currentGame is
        // cleared below.
        mGame.exit();

        Message msg = Message.create("exit");
        msg.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(msg);

        mPlayer.inTable = false;
        mPlayer.currentGame = null;

        // After these two calls no bus or client callbacks reach this fragment, so the handlers
        // never see the null currentGame.
        bus.unregister(this);
        mClient.detach(this);

        // Without this the balance request would keep repeating every 10 seconds on a stopped
        // view.
        stopGetBalanceScheduler();
    }

    private void requestServerTime() {
        mClient.send(Message.create("servertime"));
    }

    /**
     * Sends the table and the current limit id, then starts polling the balance every 10 seconds;
     * polling runs only after an enter.
     */
    private void enterTable() {
        Message msg = Message.create("enter");
        msg.content.put("table", mPlayer.currentGame.tableId);
        msg.content.put("limit", currentLimit.id);
        mClient.send(msg);

        startGetBalanceScheduler();
    }

    /**
     * Fills the picker with the current limit's chips and preselects the smallest one; tablelimit
     * calls it again after a limit change.
     */
    private void setupChips() {
        mGame.leftPanel.chipsPicker.list(this.currentLimit.chips);
        mGame.leftPanel.initSelectedChip(mGame.leftPanel.chipsPicker.getSmallestChip());
    }

    private void startGetBalanceScheduler() {
        mGame.postDelayed(getBalanceRunner, 10000);
    }

    private void stopGetBalanceScheduler() {
        mGame.removeCallbacks(getBalanceRunner);
    }

    private void getBalance() {
        mClient.send(Message.create("getbalance"));
    }

    /**
     * Falls back to the activity toast when there is no game view.
     */
    private void showToast(String message) {
        if (mGame != null)
            mGame.showToast(message);
        else
            activity.showToast(message);
    }

    /**
     * Rebuilds currentGame from the message, passes it to the view and enters, then restores the
     * round phase from status: START_BET opens betting with a toast, while STOP_BET and FINISH
     * also show the message's powerup value. Any other status only enters.
     */
    @Received
    public void lastround(Message message) {
        mPlayer.currentGame.initWith(message);
        mGame.setGameInfo(mPlayer.currentGame);
        mGame.enter();

        int status = message.content.get("status").asInt();
        if (status == GameInfo.START_BET) {
            showToast(getString(R.string.place_your_bets));
            mGame.startBet();
        } else if (status == GameInfo.STOP_BET) {
            mGame.stopBet();
            mGame.showPowerup(message.content.get("powerup").asInt());
        } else if (status == GameInfo.FINISH) {
            mGame.finish();
            mGame.showPowerup(message.content.get("powerup").asInt());
        }
    }

    @Received
    public void servertime(long mills) {
        mGame.trendsPanel.setServerTime(mills);
    }

    /**
     * Stores the per-bet-type limits on the current game and announces them with the updated game
     * info.
     */
    @Received
    public void betlimit(BetTypeLimit[] limits) {
        mPlayer.currentGame.betTypeLimits = limits;
        bus.post(new BetLimitChangedEvent(mPlayer.currentGame));
    }

    /**
     * The received value minus one becomes both the stored tick and the countdown maximum; a value
     * of 20 gives 19.
     */
    @Received
    public void ticks(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mPlayer.currentGame.tick = message.content.get("value").asInt() - 1;
            mGame.countdown.setmMaximum(mPlayer.currentGame.tick);
        }
    }

    /**
     * trends and history15 both replace the whole history with results freshly built from the
     * message.
     */
    @Received
    public void trends(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            this.mHistory = mGame.createResults(message);
            mGame.trendsPanel.show(this.mHistory);
        }
    }

    @Received
    public void history15(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            this.mHistory = mGame.createResults(message);
            mGame.trendsPanel.show(this.mHistory);
        }
    }

    /**
     * Resets the deal counter and then replays every card in order, so the message carries the
     * full card set.
     */
    @Received
    public void cards(CardsMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            mGame.resetCounter();
            for (DealMessage deal : msg.value) {
                mGame.deal(deal);
            }
        }
    }

    /**
     * Clears the stored history before the view resets for the new shoe.
     */
    @Received
    public void newshoesucceed(int tableId) {
        if (tableId == mPlayer.currentGame.tableId) {
            mHistory.clear();
            mGame.newShoe();
            showToast(getString(R.string.new_shoe));
        }
    }

    @Received
    public void currentbets(CurrentBets bets) {
        if (bets.table == mPlayer.currentGame.tableId)
            mGame.currentBets(bets);
    }

    @Received
    public void startbetsucceed(Message message) {
        // Round id, shoe index and round index are recorded on currentGame before startBet runs.
        if (message.tableId() == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.place_your_bets));

            mPlayer.currentGame.roundId = message.content.get("roundid").asLong();
            mPlayer.currentGame.shoeIndex = message.content.get("shoe").asInt();
            mPlayer.currentGame.roundIndex = message.content.get("round").asInt();

            mGame.startBet();
        }
    }

    @Received
    public void countdown(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            // Same minus-one offset as ticks: a tick of 10 is shown as 9.
            int tick = message.content.get("tick").asInt() - 1;
            mGame.tick(tick);
        }
    }

    @Received
    public void betsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.betSucceed(message);
            showToast(getString(R.string.bet_successful));
        }
    }

    @Received
    public void betfail(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.betFailed(message);

            // Configuration.error maps a server code to a string resource id, or to -1 when there
            // is none; -1 gives the plain failure text, and any other value adds the mapped
            // detail.
            Integer err = Configuration.error(message.content.get("error").asInt());
            if (err == -1)
                showToast(getString(R.string.bet_fail));
            else
                showToast(getString(R.string.bet_fail) + " " + getString(err));
        }
    }

    @Received
    public void stopbetsucceed(int table) {
        if (table == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.no_more_bets));
            mGame.stopBet();
        }
    }

    @Received
    public void deal(DealMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            mGame.deal(msg);
        }
    }

    @Received
    public void clear(ClearCardMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId)
            mGame.clearCard(msg);
    }

    @Received
    public void reward(RewardMessage message) {
        // Only rewards above zero are shown; a zero reward is ignored. The local balance is raised
        // at once, and the next balance reply overwrites it with the server value.
        if (message.table == mPlayer.currentGame.tableId && message.reward.compareTo(BigDecimal.ZERO) > 0) {
            showToast(String.format(getString(R.string.you_win), Configuration.currencyFormatter.format(message.reward)));
            mPlayer.addBalance(message.reward);
            mGame.reward();
            SoundManager.append(R.raw.sfx_congratulations_you_win);
        }
    }

    @Received
    public void commitsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            // The view gets the result even when there is no history yet.
            GameResult result = mGame.createResult(message.content);
            mGame.commitSucceed(result);

            String gameName = Configuration.gameName(mPlayer.currentGame.tableId);
            // These games keep results oldest first and append new ones. The others keep newest
            // first and prepend. rollbacksucceed relies on the same split.
            // A result that comes before the table's trends (enter's reply) has no history to join yet.
            if (mHistory == null) return;
            if (gameName.equals("baccarat") || gameName.equals("sevenup") || gameName.equals("dragontiger") || gameName.equals("fabulous4"))
                mHistory.add(result);
            else
                mHistory.head(result);

            // The trends are redrawn with the updated history.
            mGame.showTrends(mHistory);
        }
    }

    @Received
    public void rollbacksucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            GameResult result = mGame.createResult(message.content);
            // findAndReplace returns the index of the replaced result, or a negative value when it
            // was not found; then nothing changes.
            int index = mHistory.findAndReplace(result);
            Log.d("Rollback", "index : " + index);
            if (index >= 0) {
                Boolean latest;

                String gameName = Configuration.gameName(mPlayer.currentGame.tableId);
                // The latest result sits at the end for append-style games and at index 0 for the
                // others; with 30 appended results, index 29 counts as latest.
                if (gameName.equals("baccarat") || gameName.equals("sevenup") || gameName.equals("dragontiger") || gameName.equals("fabulous4"))
                    latest = index == mHistory.value.size() - 1;
                else
                    latest = index == 0;

                // Only a rollback of the latest round updates the view's shown result; older
                // rollbacks only redraw the trends.
                if (latest)
                    mGame.commitSucceed(result);

                mGame.showTrends(mHistory);
            }
        }
    }

    @Received
    public void loginduplicated() {
        bus.post(new LoginDuplicatedEvent());
    }

    @Received
    public void balance(Message message) {
        // Overwrites the local balance with the server value, which also replaces any amount added
        // by reward.
        mPlayer.balance = message.content.get("value").getDecimalValue();
        mGame.refreshBalance();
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

    /**
     * Confirms a limit change: replaces currentLimit, stores the choice and rebuilds the chips.
     */
    @Received
    public void tablelimit(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            int tableId = message.tableId();
            long limitId = message.content.get("id").asLong();
            this.currentLimit = mPlayer.findTableLimit(tableId).find(limitId);
            mPlayer.storeSelectedLimitId(tableId, limitId);
            setupChips();
        }
    }

    @Received
    public void powerup(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId)
            mGame.showPowerup(message.content.get("value").asInt());
    }

    /**
     * Stores every table's limits, then acts on the first entry only: it posts a selection of that
     * table's first limit, or asks the view to pick another table when the list is empty.
     */
    @Received
    public void limits(TableLimit[] tableLimits) {
        for (TableLimit tableLimit : tableLimits)
            mPlayer.storeTableLimits(tableLimit);

        TableLimit tableLimit = tableLimits[0];
        if (tableLimit.limits.size() > 0)
            bus.post(new LimitSelectedEvent(tableLimit.limits.get(0).id, tableLimit.table));
        else
            mGame.reselectTable(tableLimit.table);
    }

    @Received
    public void notice(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.showNotice(message);
        }
    }

    @Received
    public void actiondown(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.showActiondown(message);
        }
    }

    @Received
    public void squeezerollbacksucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.squeezeRollbackSucceed(message);
        }
    }

    @Received
    public void dealerchanged(Message message) {
        // Not filtered by table: the dealer name and photo are stored for whichever table the
        // message names.
        mPlayer.updateDealerInfo(message.tableId(), message.content.get("name").asText(), message.content.get("photo").asText());
    }

    @Subscribe
    public void quickJumpTable(TableSelectedEvent evt) {
        if (mGame != null)
            mGame.changeTable(evt.tableId);
    }

    /**
     * The error replies all go through showError.
     */
    @Received
    public void bundleresulterr(int error) {
        showError(error);
    }

    @Received
    public void powerupserr(int error) {
        showError(error);
    }

    @Received
    public void livebetstatserr(int error) {
        showError(error);
    }

    @Received
    public void minibetstatserr(int error) {
        showError(error);
    }

    @Received
    public void bethistoryerr(int error) {
        showError(error);
    }

    /**
     * Unlike betfail, an unmapped code (-1) shows nothing at all.
     */
    private void showError(int error) {
        Integer err = Configuration.error(error);
        if (err != -1)
            showToast(getString(err));
    }
}
