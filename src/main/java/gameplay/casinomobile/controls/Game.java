/*
 * Base view for a live table game: it inflates a subclass layout, binds its panels, and turns
 * server events and player taps into bet state. The round flow comes from outside calls. startBet
 * opens betting and clears the ActionsManager, and taps go through betOn or rebetOn into pending
 * chips held in both mActionsManager and summary. The confirm button sends a "bet" message keyed
 * by a time string, which betSucceed or betFailed later matches. stopBet cancels whatever is still
 * pending and stores the confirmed action for rebet. gameInfo.status gates all betting, and
 * haveUncomfirmedAction drives the periodic "ubet" report.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.basic.ToolTip;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.media.VideoPlayer;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.ExitTableEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.events.ResetLongTimeNoBetEvent;
import gameplay.casinomobile.events.SaveAccountsEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Subclasses supply the layout id, the GameInfo, the bet areas, card dealing and result parsing.
 * They also set ba before setupBetArea runs.
 */
public abstract class Game extends RelativeLayout {
	GameInfo gameInfo;
	@Inject Bus mBus;
	@Inject Client mClient;
	@Inject User mPlayer;

	@InjectView(R.id.video_player) public VideoPlayer videoPlayer;
	@InjectView(R.id.leftPanel) public LeftPanel leftPanel;
	@InjectView(R.id.rightPanel) public RightPanel rightPanel;
	@InjectView(R.id.betArea) public BetArea betArea;
	public Summary summary;
	public Panel trendsPanel;
	@InjectView(R.id.countdown) public Countdown countdown;
	@InjectView(R.id.table_jump) public TableJump tableJump;
	@InjectView(R.id.table_quick_jump) public TableQuickJump tableQuickJump;
	public ImageView turbo_icon;

	ActionsManager mActionsManager;
	protected BetAreaOptimize ba;
	/**
	 * Set true by betOn, rebetOn, cancel and undo, and cleared by startBet and
	 * submitUncommitedChipsAmount. The scheduled "ubet" send is skipped while it is false.
	 */
	protected boolean haveUncomfirmedAction;

	abstract protected int getLayout();
	protected void setupSummary() { summary = (Summary) findViewById(R.id.summary); }
	protected void setupTrendsPanel() { trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel); }
	protected abstract void setupBetAreas();
	public abstract void resetCounter();
	public abstract void deal(DealMessage deal);
	public abstract void clearCard(ClearCardMessage clearCard);
	public abstract GameResult createResult(ObjectNode content);  //createResults call it
	protected abstract GameInfo createGameInfo(int tableId);

	public Game(Context context, int tableId) {
		super(context);
		initialize(context, tableId);
	}
	
	private ImageButton btnSwitch;
	/**
	 * Runs from the constructor, so subclass overrides called here run before the subclass's own
	 * field initializers. The order matters: inflate comes before inject so the ids exist, and
	 * summary and trends panel come before setGameInfo, because setGameInfo forwards to
	 * trendsPanel. setupBetAreas comes after gameInfo is set.
	 */
	private void initialize(Context context, int tableId) {
		inflate(context, getLayout(), this);
		ButterKnife.inject(this);
		mActionsManager = new ActionsManager(true);

        setupSummary();
        setupTrendsPanel();

		setGameInfo(createGameInfo(tableId));
		setupBetAreas();

		// The listener fields are Game instance initializers, so they are already built when the
		// constructor body reaches this point.
		rightPanel.btnRefresh.setOnClickListener(clickRefreshListener);
		rightPanel.btnCancel.setOnClickListener(clickCancelListener);
		rightPanel.btnRebet.setOnClickListener(clickRebetListener);
		rightPanel.btnConfirm.setOnClickListener(clickConfirmListener);
		rightPanel.btnUndo.setOnClickListener(clickUndoListener);
		rightPanel.btnVideo.setOnTouchListener(clickToggleVideoListener);

		countdown.setVisibility(GONE);

		// Subclass hook; it runs before the table-jump wiring and the switch button lookup below.
		afterInitialize();

		tableJump.setVisibility(GONE);
		tableJump.init(tableId);
		tableJump.btnClose.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				toggleChangeTableJump();
			}
		});
		tableJump.btnExit.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				toggleChangeTableJump();
				// -1 is the value changeTable treats as a request to exit the table.
				changeTable(-1);
			}
		});
		tableJump.tableGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
				// The adapter's item id carries the table id of the tapped grid cell.
				int tableId = (int)tableJump.tableGrid.getAdapter().getItemId(index);
				toggleChangeTableJump();
				changeTable(tableId);
			}
		});

		btnSwitch = (ImageButton) rightPanel.findViewById(R.id.btn_switch);
		// Not every layout has a switch button. A null btnSwitch also keeps init from calling
		// togglePanel.
		if (btnSwitch != null) btnSwitch.setOnTouchListener(clickSwitchListener);
		
		turbo_icon = (ImageView) findViewById(R.id.turbo);
		if(turbo_icon != null) {
			if( Configuration.turboTable(tableId) || Configuration.squeezeTable(tableId) ) {
				turbo_icon.setVisibility(VISIBLE);
			} else {
				turbo_icon.setVisibility(INVISIBLE);
			}
		}
	}
	
	protected void afterInitialize() {}

    /**
     * Needs ba to be set already. Each bet-type image gets its own chips pile, registered under
     * the same type name that betOn later receives.
     */
    protected void setupBetArea() {
        Hashtable<String, ImageView> baList = ba.getBetTypesList();
        for (Map.Entry<String, ImageView> entry : baList.entrySet()) {
            setupBetListener(entry.getKey(), entry.getValue());
        }
    }

	/**
	 * Touch down highlights the bet type and touch up places the bet and clears the highlight.
	 * Returning true consumes the down event, so the matching up event is delivered here.
	 */
	protected void setupBetListener(final String typeName, ImageView betType) {
		final ChipsPileSimple chipsPile = new ChipsPileSimple(betType, ba);
        mActionsManager.registerSimple(typeName, chipsPile);
        betType.setOnTouchListener(new OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Log.d( "Bet", "Bet on : " + typeName);

					betOn(typeName, chipsPile);

					ba.highlight_ball("");

				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					ba.highlight_ball(typeName);
				}
				return true;
			}
		});
	}

	/**
	 * Checks run in order: betting open, chip selected, known bet type, balance, then table limit.
	 * The balance test uses pending chips only, because betSucceed has already taken confirmed
	 * bets off mPlayer.balance. For example, balance 100, pending 80 and a chip of 25 gives 105 >
	 * 100, so the bet is refused.
	 */
	protected void betOn(String type, ChipsPileSimple chipsPile) {
		if (gameInfo.status != GameInfo.START_BET) return;
		if (leftPanel.selectedChip == null) return;
		BigDecimal amount = leftPanel.selectedChip.value;

		BetTypeLimit limit = gameInfo.getLimits(type);
		if (limit == null) {
			showToast(getContext().getString(R.string.unknown_bet_type));
			return;
		}
		// The limit compares against the chips already on this pile. With 450 on the pile, a 100
		// chip and a max of 500, the total is 550 > 500, so a notice is shown and nothing is
		// placed.
		BigDecimal limitMax = new BigDecimal(limit.max);

		BigDecimal chips = chipsPile.getTotal();
		BigDecimal pending = summary.getTotalPending();
		if (pending.add(amount).compareTo(mPlayer.balance) > 0) {
			showToast(getContext().getString(R.string.insufficient_balance));
		} else if (chips.add(amount).compareTo(limitMax) > 0) {
			//show max bet notice
			String gameName = Configuration.gameName(gameInfo.tableId);
			String key = "";
			// For these games the notice names the bet by its limit code; for all others it uses
			// the bet type.
			if (gameName.equals("baccarat") || gameName.equals("sevenup") || gameName.equals("dragontiger") || gameName.equals("fabulous4")) {
				key = getContext().getString(gameInfo.codeToName(limit.code));
			} else {
				key = getContext().getString(gameInfo.typeToName(type));
			}
            showToast(String.format(getContext().getString(R.string.maximum_bets), key, Configuration.currencyFormatter.format(limitMax)));
		} else {
			// The chip is added to both mActionsManager and summary so the two pending totals stay
			// in step; the cancel, undo and confirm listeners later subtract from both.
			mActionsManager.betOn(type, amount);
			summary.addPending(amount);
            haveUncomfirmedAction = true;
		}
    }

	/**
	 * Applies a stored action all or nothing. The total is checked against the balance first, and
	 * then each single action is checked. The first failure stops the loop and nothing is placed.
	 */
	protected void rebetOn(ActionsManager.BetAction recentTable) {
		boolean isAllow = true;
		BigDecimal pending = summary.getTotalPending();
		if (pending.add(recentTable.total()).compareTo(mPlayer.balance) > 0) {
			showToast(getContext().getString(R.string.insufficient_balance));
			return;
		}

		// Holds a string resource id, and is only used to build the maximum-bet notice.
		Integer key = 0;
		// The loop reads from a copy, while the full recentTable is what gets placed at the end.
		ActionsManager.MultiAction rebet = (ActionsManager.MultiAction)recentTable.copy();
		for (ActionsManager.SingleAction action : rebet.actions) {
			BigDecimal amount = action.total();
			BetTypeLimit limit = gameInfo.getLimits(action.type);
			Log.d("rebet", "rebet : " + action.type + " - " + amount.toString());
			if (limit == null) {
				showToast(getContext().getString(R.string.unknown_bet_type));
				isAllow = false;
				break;
			}

			if( !additionRebetActionValidation(action) )
			{
				isAllow = false;
				break;
			}

			BigDecimal limitMax = new BigDecimal(limit.max);
			// Unlike betOn, this reads the amount already placed for the type from
			// mActionsManager. For example, 200 placed plus a rebet of 400 against a max of 500
			// gives 600 > 500, so the whole rebet is rejected.
			BigDecimal chips = mActionsManager.placedAmount(action.type);
			if (chips.add(amount).compareTo(limitMax) > 0) {
				//show max bet notice
				String gameName = Configuration.gameName(gameInfo.tableId);
				if(gameName.equals("baccarat") || gameName.equals("sevenup")|| gameName.equals("dragontiger") || gameName.equals("fabulous4") )
					 key = gameInfo.codeToName(limit.code);
				else
					key = gameInfo.typeToName( action.type );
	            showToast(String.format(getContext().getString(R.string.maximum_bets), getContext().getString( key ), Configuration.currencyFormatter.format(limitMax)));

	            isAllow = false;
				break;
			}
		}

		if( isAllow ){
			summary.addPending(recentTable.total());
			mActionsManager.betOn(recentTable);
            haveUncomfirmedAction = true;
		}
	}

	/**
	 * Lets a subclass veto single rebet actions; returning false cancels the whole rebet without a
	 * notice from this class.
	 */
	protected boolean additionRebetActionValidation( ActionsManager.SingleAction action )
	{
		return true;
	}

	/**
	 * Leaves the chip picker, bet area and right panel disabled until startBet.
	 */
	public void init() {
		leftPanel.chipsPicker.setEnabled(false);
		betArea.setEnabled(false);
		rightPanel.setEnabled(false);
		countdown.setVisibility(GONE);
		mPlayer.clearPreviousAction();

		// Re-applies a saved left-hand layout. With switchToLeft true, it is first set to false.
		// togglePanel then takes its left branch and flips the flag back to true, so the stored
		// preference ends unchanged.
		if (btnSwitch != null && mPlayer.switchToLeft) {
			mPlayer.switchToLeft = !mPlayer.switchToLeft ? true : false;
			togglePanel();
		}

		// Setting history
		mPlayer.storePreviousTable(gameInfo.tableId);
		tableQuickJump.init(mPlayer.getPreviousTables(),gameInfo.tableId);
		// The quick-jump margin is shifted by -35 converted to pixels only on landscape tables
		// that are neither turbo nor squeeze.
		if (Configuration.turboTable(gameInfo.tableId) || Configuration.squeezeTable(gameInfo.tableId) || !Configuration.landscapeOrientation())
			return;
		LayoutParams tableQuickJumpParams = (LayoutParams)tableQuickJump.getLayoutParams();
		tableQuickJumpParams.rightMargin = Configuration.toPixels(-35);
		tableQuickJump.setLayoutParams(tableQuickJumpParams);
	}

	public void newShoe() {
		mActionsManager.clear();
		trendsPanel.clear();
		trendsPanel.clearTitle();
		betArea.disable();
	}

	/**
	 * resetCounter is a subclass method and runs 1500 ms after betting opens, not straight away.
	 */
	public void startBet() {
		gameInfo.status = GameInfo.START_BET;
		leftPanel.chipsPicker.setEnabled(true);
		betArea.enable();
		mActionsManager.clear();
		rightPanel.enable();
		summary.reset();
		trendsPanel.refreshTitle();
		SoundManager.append(R.raw.sfx_place_your_bets);
		haveUncomfirmedAction = false;
		
		postDelayed(new Runnable() {
			@Override public void run() {
				resetCounter();
			}
		}, 1500);
	}

	/**
	 * Pending chips that were never confirmed are dropped from both mActionsManager and summary,
	 * and then the confirmed action is kept for the rebet button.
	 */
	public void stopBet() {
		gameInfo.status = GameInfo.STOP_BET;
		leftPanel.chipsPicker.setEnabled(false);
		betArea.disable();
		mActionsManager.cancel();
		summary.resetPending();
		rightPanel.disable();
		countdown.setVisibility(GONE);
		countdown.reset();
		storePreviousAction();
		SoundManager.append(R.raw.sfx_no_more_bets);
	}

	public void storePreviousAction() {
		ActionsManager.BetAction action = mActionsManager.combineConfirmedActions();
		// A round with no confirmed chips makes no store call, so the earlier rebet action for
		// this table stays as it was.
		if (action.total().compareTo(BigDecimal.ZERO) > 0) {
			mPlayer.storePreviousAction(gameInfo.tableId, action);
		}
	}

	public void finish() {
		gameInfo.status = GameInfo.FINISH;
	}

	/**
	 * A negative tick hides the countdown. The timer sound plays from 3 seconds left on turbo
	 * tables and from 5 otherwise, so a tick of 4 is silent on turbo and audible elsewhere.
	 */
	public void tick(int tick) {
		if (tick >= 0) {
			countdown.setVisibility(VISIBLE);
			countdown.tick(tick);
			//sound effect
			final int cnt = Configuration.turboTable(gameInfo.tableId) ? 3 : 5;  
			if( tick <= cnt )
				SoundManager.play(R.raw.sfx_timer);
		} else {
			countdown.setVisibility(GONE);
		}
	}

	public void betSucceed(Message message) {
		// The "time" value is the string the confirm button sent, and it selects which in-flight
		// bets are now confirmed.
		Hashtable<String, BigDecimal> expects = mActionsManager.confirm(message.content.get("time").asText());
		for (Map.Entry<String, BigDecimal> bet : expects.entrySet()) {
			// Each confirmed amount moves into the summary's bets and comes off the player
			// balance; the balance view is refreshed once per entry.
			summary.addBet(bet.getValue());
			mPlayer.subtractBalance(bet.getValue());
			refreshBalance();
		}
	}

	public void betFailed(Message message) {
		Hashtable<String, BigDecimal> expects = mActionsManager.commitFailed(message.content.get("time").asText());
		// Confirm took these amounts out of pending, so they are put back while betting is still
		// open. After that, the manager's pending state is cancelled instead.
		if (gameInfo.status == GameInfo.START_BET) {
			for (Map.Entry<String, BigDecimal> bet : expects.entrySet()) {
				summary.addPending(bet.getValue());
			}
		} else {
			mActionsManager.cancel();
		}
	}

	public void reward() {
		summary.reset();
		refreshBalance();
	}

	public void enter() {
		toggleVideo(mPlayer.showVideo);
		if (mPlayer.showNoVideoTip) {
			mPlayer.showNoVideoTip = false;
			showNoVideoTip();
		}
	}

	/**
	 * The action is only stored here while betting is open; once betting stops, stopBet stores it.
	 */
	public void exit() {
		videoPlayer.stop();
		trendsPanel.clear();
		summary.reset();
		countdown.setVisibility(GONE);
		countdown.reset();
		if (gameInfo.status == GameInfo.START_BET) {
			storePreviousAction();
		}
		mActionsManager.clear();
		betArea.disable();
		SoundManager.stopAll();
	}

	/**
	 * Restores bets the server already holds by placing them straight into mActionsManager and
	 * adding them to the summary as placed bets, not as pending ones.
	 */
	public void currentBets(CurrentBets currentBets) {
		for (Bet bet : currentBets.value) {
			mActionsManager.placeOn(bet.type, bet.betAmount);
			summary.addBet(bet.betAmount);
			Log.d("current bet ", "bet : " + bet.type + " amount : " + bet.betAmount );
		}
	}

	public void refreshBalance() {
		summary.setBalance(mPlayer.balance);
	}

	public void commitSucceed(GameResult result) {
		betArea.highlight(result);
		result.annouceResult();
	}

	/**
	 * Each element of the message's "value" array is parsed by the subclass's createResult, in
	 * array order.
	 */
	public RoundResults<GameResult> createResults(Message message) {
		RoundResults<GameResult> results = new RoundResults<>();
		results.table = message.tableId();
		results.value = new ArrayList<>();
		ArrayNode values = (ArrayNode) message.content.get("value");
		for (JsonNode node : values) {
			results.add(createResult((ObjectNode) node));
		}
		return results;
	}

	public GameInfo getGameInfo() { return gameInfo; }
	/**
	 * Also hands the info to trendsPanel, so the trends panel must already exist when this is
	 * called.
	 */
	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
		trendsPanel.setGameInfo(gameInfo);
	}

	public void showTrends(RoundResults<GameResult> results) {
		trendsPanel.show(results);
	}
	
	public void showPowerup(int powerup) {}
	
	/**
	 * Values below 1 or the current table (503 and 53, 102 and 2 are one table) do nothing,
	 * except -1, which exits.
	 */
	public void changeTable(int table) {
		// The base number was taken by modulo (tableId % 450 or % 100), which made turbo 613 into
		// 163 and 223 into 23, so a tap on their own quick-jump button re-entered the table.
		if (table < 1 || Configuration.isSameTable(table, gameInfo.tableId)) {
			// Any other value below 1, or the current table, returns without action.
			if (table == -1) mBus.post(new ExitTableEvent());
			return;
		}
		// For a super98 target while the current table is in 101–199 or 501–599, the target is
		// moved by 450 when tableStudio gives 2, and by 100 otherwise. For example, from table 102
		// a tap on super98 table 3 in another studio goes to 103.
		final int super98Offset = Configuration.super98Table(table) ? (Configuration.tableStudio(table) == 2 ? 450 : 100) : 0;
		if (super98Offset > 0 && ((gameInfo.tableId > 100 && gameInfo.tableId < 200) || (gameInfo.tableId > 500 && gameInfo.tableId < 600))) table += super98Offset;
		// When a limit is already known, a LimitSelectedEvent is posted; otherwise a "limits"
		// request for that one table goes to the server.
		Limit limit = mPlayer.findSelectedLimit(table);
		if (limit == null) {
			retrieveLimits(table);
		} else {
			notifySelectedLimit(limit.id, table);
		}
	}
	
    /**
     * Maps a table to its pair: 1–3 to 101–103, 101–103 to 1–3, 51–53 and 61 to 501–503 and 511,
     * and back. Table 100 maps to 0, as does any table outside these ranges, and nothing happens.
     */
    public void reselectTable(int table)
    {
		final int pair100 = 100;
		final int pair450 = 450;
        
        int pairedTable = 0;
        if( table >= 1 && table <= 3 )
            pairedTable = table + pair100;
        else if( table >= 100 && table <= 103 )
            pairedTable = table - pair100;
        else if(( table >= 51 && table <= 53 ) || table == 61)
            pairedTable = table + pair450;
        else if(( table >= 501 && table <= 503 ) || table == 511)   
            pairedTable = table - pair450;
        
        if(pairedTable > 0)
        	changeTable(pairedTable);
    }

	private void retrieveLimits(int table) {
		Message message = Message.create("limits");
		ArrayNode tables = message.content.putArray("tables");
		tables.add(table);
		mClient.send(message);
	}
	
	private void notifySelectedLimit(long limitId, int table) {
		mBus.post(new LimitSelectedEvent(limitId, table));
	}

	public void toggleChangeTableJump() {
		if (tableJump.getVisibility() == VISIBLE) {
			tableJump.setVisibility(GONE);
		} else {
			// list runs before each showing, so the grid is rebuilt every time the panel opens.
			tableJump.list();
			tableJump.setVisibility(VISIBLE);
		}
	}

	protected void toggleVideo(boolean visible) {
		if (visible) {
			// Stopping first makes an already playing stream restart with gameInfo.videoUri().
			videoPlayer.stop();
			videoPlayer.play(gameInfo.videoUri());
			videoPlayer.setVisibility(VISIBLE);
		} else {
			videoPlayer.novideo();
			videoPlayer.setVisibility(INVISIBLE);
		}

        // Only applies where tableId % 100 is at most 3: 102 gives 2 and 503 gives 3, but 61 is
        // skipped. The first call records the original top margin; hiding the video sets the
        // margin to 0, and showing it restores the recorded margin.
        if (gameInfo.tableId % 100 <= 3) {
        	LayoutParams summaryLayoutParams =(LayoutParams) summary.getLayoutParams();
            if (summary_initialPosition == -1) summary_initialPosition = summaryLayoutParams.topMargin;
            summaryLayoutParams.topMargin = visible ? summary_initialPosition : 0;
        }

		rightPanel.btnVideo.setPressed(!visible);
		// The button is selected while the video is hidden. clickToggleVideoListener passes
		// isSelected, so a tap on a selected button shows the video again.
		rightPanel.btnVideo.setSelected(visible ? false : true);

		mPlayer.showVideo = visible;
	}
	
	public void showNoVideoTip() {
		String text = getResources().getString(R.string.no_video_tip);
		showToolTip(text, rightPanel.btnVideo);
	}

	/**
	 * Places the tip left of the anchor and centres it vertically on it. With the anchor at (900,
	 * 200) and 60 tall, and the tip 300 by 40, the tip lands at x 600 and y 210. It fades in over
	 * 500 ms, holds 4000 ms, fades out over 500 ms and is then removed.
	 */
	private void showToolTip(String text, View anchor) {
		final ToolTip tip = new ToolTip(getContext(), text);
		addView(tip);

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		anchor.measure(0, 0);
		tip.measure(0, 0);
		final int tipX = location[0] - tip.getMeasuredWidth();
		final int tipY = location[1] + anchor.getMeasuredHeight() / 2 - tip.getMeasuredHeight() / 2;
		tip.setTranslationX(tipX);
		tip.setTranslationY(tipY);

		final AlphaAnimation appear = new AlphaAnimation(0, 1);
		appear.setDuration(500);
		
		final AlphaAnimation disappear = new AlphaAnimation(1, 0);
		disappear.setDuration(500);
		disappear.setStartOffset(4000);
		appear.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				tip.startAnimation(disappear);
			}
		});
		disappear.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationEnd(Animation animation) {
				removeView(tip);
			}
		});

		tip.startAnimation(appear);
	}

	/**
	 * Which branch runs depends on switchToLeft before the flip. A rule value of 0 clears that
	 * rule, so each branch undoes the other's anchors. btnSwitch must be non-null; both callers
	 * only reach this when the switch button exists.
	 */
	private void togglePanel() {
		LinearLayout grp = (LinearLayout) rightPanel.findViewById(R.id.buttonGroup);
		LayoutParams grpLayoutParams = (LayoutParams) grp.getLayoutParams();
		LayoutParams btnConfirmLayoutParams = (LayoutParams) rightPanel.btnConfirm.getLayoutParams();
		LayoutParams tableJumpLayoutParams = (LayoutParams) tableJump.getLayoutParams();
		LayoutParams chipsPickerLayoutParams = (LayoutParams) leftPanel.chipsPicker.getLayoutParams();
		LayoutParams chipSelectionLayoutParams = (LayoutParams) leftPanel.chipSelection.getLayoutParams();
		
		if (!mPlayer.switchToLeft) {
			grpLayoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
			btnConfirmLayoutParams.addRule(RelativeLayout.RIGHT_OF, grp.getId());
			btnConfirmLayoutParams.addRule(LEFT_OF, 0);
			tableJumpLayoutParams.addRule(ALIGN_PARENT_RIGHT, 0);
			
			chipsPickerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
			chipSelectionLayoutParams.addRule(RelativeLayout.LEFT_OF, leftPanel.chipsPicker.getId());
			chipSelectionLayoutParams.addRule(RIGHT_OF, 0);
		} else {
			grpLayoutParams.addRule(ALIGN_PARENT_RIGHT, 1);
			btnConfirmLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
			btnConfirmLayoutParams.addRule(LEFT_OF, grp.getId());
			tableJumpLayoutParams.addRule(ALIGN_PARENT_RIGHT, 1);
			
			chipsPickerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			chipSelectionLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
			chipSelectionLayoutParams.addRule(RIGHT_OF, leftPanel.chipsPicker.getId());
		}
		mPlayer.switchToLeft = (mPlayer.switchToLeft) ? false : true;

		grp.setLayoutParams(grpLayoutParams);
		btnSwitch.setPressed(mPlayer.switchToLeft);
		rightPanel.btnConfirm.setLayoutParams(btnConfirmLayoutParams);
		tableJump.setLayoutParams(tableJumpLayoutParams);
		leftPanel.chipsPicker.setLayoutParams(chipsPickerLayoutParams);
		leftPanel.chipSelection.setLayoutParams(chipSelectionLayoutParams);
	}

	/**
	 * -1 means the summary's original top margin has not been recorded yet.
	 */
	private int summary_initialPosition = -1;
	public void showToast(String message) {
			Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT );
			// In portrait the toast sits just below the summary.
			if( !Configuration.landscapeOrientation() )
				toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, summary.getTop() + summary.getHeight());

			toast.show();
	}

	/**
	 * Sizes the player 10% over the placeholder and centres it. A 400 by 300 placeholder in a
	 * container at left 50 gives 440 by 330, with a top margin of -15 and a left margin of 30.
	 */
	protected void zoomVideo() {
		LinearLayout container = (LinearLayout) findViewById(R.id.container);
		Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder);
		if ((container == null) || (videoPlaceholder == null)) return;

		int width = (int) (videoPlaceholder.getWidth() * 1.1f);
		int height = (int) (videoPlaceholder.getHeight() * 1.1f);
		int top = 0 - (height - videoPlaceholder.getHeight()) / 2;
		int left = container.getLeft() - (width - videoPlaceholder.getWidth()) / 2;

		LayoutParams videoPlayerLayoutParams = new LayoutParams(width, height);
		videoPlayerLayoutParams.topMargin = top;
		videoPlayerLayoutParams.leftMargin = left;
		videoPlayer.setLayoutParams(videoPlayerLayoutParams);
	}

	private final View.OnClickListener clickRebetListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			if (gameInfo.status == GameInfo.START_BET) {
				ActionsManager.BetAction previous = mPlayer.findPreviousAction(gameInfo.tableId);
				// Rebet needs open betting and a stored action for this table.
				if (previous != null) rebetOn(previous);
			}
		}
	};
	private final View.OnClickListener clickRefreshListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			toggleVideo(true);
		}
	};
	private final View.OnClickListener clickCancelListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			// The amount the manager drops is also taken off summary's pending total. The flag is
			// set so the next "ubet" report shows the change.
			BigDecimal pendings = mActionsManager.cancel();
			summary.subtractPending(pendings);

            haveUncomfirmedAction = true;
        }
	};
	private final View.OnClickListener clickUndoListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			BigDecimal pendings = mActionsManager.undo();
			summary.subtractPending(pendings);

            haveUncomfirmedAction = true;
		}
	};
	private final View.OnClickListener clickConfirmListener = new View.OnClickListener() {
		@Override public void onClick(View v) {
			if (gameInfo == null) return;
			// The time string is the key that betSucceed and betFailed later match. Only positive
			// amounts are sent, with cat and amount as parallel arrays. Each sent amount leaves
			// summary's pending total here; betSucceed counts it as a bet, or betFailed puts it
			// back.
			if (mActionsManager.hasPendingChips()) {
				final String time = Long.toString(System.currentTimeMillis());
				final Hashtable<String, BigDecimal> confirmation = mActionsManager.committing(time);
				Message message = new Message("bet");
				ArrayNode cat = message.content.putArray("cat");
				ArrayNode amount = message.content.putArray("amount");
				for (Map.Entry<String, BigDecimal> bet : confirmation.entrySet()) {
					if (bet.getValue().compareTo(BigDecimal.ZERO) > 0) {
						cat.add(bet.getKey());
						amount.add(bet.getValue());
						summary.subtractPending(bet.getValue());
					}
				}
				message.content.put("table", gameInfo.tableId);
				message.content.put("from", "mobile");
				message.content.put("time", time);
				mClient.send(message);
				
				mBus.post(new ResetLongTimeNoBetEvent());
			}
		}
	};
	private View.OnTouchListener clickToggleVideoListener = new View.OnTouchListener() {
		@Override public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) toggleVideo(v.isSelected());
			return true;
		}
	};
	private View.OnTouchListener clickSwitchListener = new View.OnTouchListener() {
		@Override public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				togglePanel();
				mBus.post(new SaveAccountsEvent());
			}
			return true;
		}
	};
	
	/**
	 * Reposts itself every 1500 ms until stopUnconfirmedScheduler removes it. Each start call adds
	 * another self-repeating copy, so start should run once per stop.
	 */
	protected final Runnable submitUnconfirmedRunner = new Runnable() {
		@Override public void run() {
			submitUncommitedChipsAmount();
			postDelayed(this, 1500);
		}
	};
	
	protected void startUnconfirmedScheduler() {
		postDelayed(submitUnconfirmedRunner, 1500);
	}
	
	protected void stopUnconfirmedScheduler() {
		removeCallbacks(submitUnconfirmedRunner);
	}
	
	protected void submitUncommitedChipsAmount() {
		if (!this.haveUncomfirmedAction)
			return;

		// The flag is cleared before the send, so each change is reported once.
		this.haveUncomfirmedAction = false;
		Log.d("Uncommited chips", "submitting...");
		if (gameInfo == null) return; 
		Message uncomfirmedBets = new Message("ubet");
		ArrayNode cat = uncomfirmedBets.content.putArray("cat");
		ArrayNode amount = uncomfirmedBets.content.putArray("amount");
		// With no pending chips, for example after a cancel, the message still goes out with empty
		// cat and amount arrays.
		if (mActionsManager.hasPendingChips()) {
			final Hashtable<String, BigDecimal> confirmation = mActionsManager.getUncomfirmedActions();
			for (Map.Entry<String, BigDecimal> bet : confirmation.entrySet()) {
				if (bet.getValue().compareTo(BigDecimal.ZERO) > 0) {
					cat.add(bet.getKey());
					amount.add(bet.getValue());
				}
			}
		}
		uncomfirmedBets.content.put("table", gameInfo.tableId);
		uncomfirmedBets.content.put("from", "mobile");
		mClient.send(uncomfirmedBets);
	}

	public void showNotice(Message message) {
		String key = message.content.get("value").asText();
		// value names a string resource. A name this build lacks gives id 0, and the notice is
		// skipped.
		int id = getResources().getIdentifier(key, "string", getContext().getPackageName());
		if (id == 0) return;
		String text = getResources().getString(id);
		showToast(text);
	}

	/**
	 * Empty here, as is squeezeRollbackSucceed below; a subclass that handles these messages
	 * overrides them.
	 */
	public void showActiondown(Message message) {
	}

	public void squeezeRollbackSucceed(Message message) {
	}

}
