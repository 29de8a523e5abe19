/*
 * Shows one betting-history row in detail: a header area built for its game and a list of the
 * single bets behind the row. The fragment is created with the parent ViewPager; onCreateView
 * inflates and binds its layout and adds a fixed header row to the bet list. showHistory stores
 * the row, picks a header class by gameId, swaps it into the header frame and empties any bet list
 * already shown. listDetial then installs a BundleResultAdapter for that row's bets, so it must
 * follow showHistory. Each header class inflates a layout, binds it with ButterKnife, and fills in
 * bet number, date, round code, a colored win/lose amount and a game-specific result display.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

/**
 * Both view fields are set by ButterKnife in onCreateView, so showHistory and listDetial may only
 * run after the view exists. Tapping the header moves the pager back to page 0.
 */
public class HistoryDetailPage extends Fragment {
	/**
	 * The frame holds at most one header at a time, since addHeader removes all children before
	 * adding one.
	 */
	@InjectView(R.id.detail_header) FrameLayout detailHeader;
	@InjectView(R.id.bundle_results) ListView bundleResults;
	/** parent's ViewPager */
	ViewPager mPager;
	/** for current row */
	private History history;

	/**
	 * Create History Detail Fragment
	 * @param pager parent's ViewPager
	 * @return HistoryDetail
	 */
	public static HistoryDetailPage newInstance(ViewPager pager) {
		// The pager is kept in a plain field, not in the fragment's arguments, and the header
		// click listener set in onCreateView reads it.
		HistoryDetailPage detail = new HistoryDetailPage();
		detail.mPager = pager;
		return detail;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View v = inflater.inflate(R.layout.view_history_detail, container, false);
		// Binding must come before the listener and list-header setup below, which use
		// detailHeader and bundleResults.
		ButterKnife.inject(this, v);

		detailHeader.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// A tap anywhere on the header, whichever game header is inside, moves the pager
				// to page 0.
				mPager.setCurrentItem(0);
			}
		});

		// Once a header view is added, ListView wraps any adapter set later in a
		// HeaderViewListAdapter, which showHistory relies on when it casts getAdapter(). The
		// header row also takes list position 0 ahead of the bets.
		bundleResults.addHeaderView(inflater.inflate(R.layout.view_bundle_result_header, null, false));

		return v;
	}

	/**
	 * Called for each selected row. The header is rebuilt from scratch each time, and the previous
	 * bet list is emptied until listDetial supplies new results.
	 */
	public void showHistory(History data) {
		// Stored so listDetial can pass this row's gameId to the adapter.
		history = data;

		// Game ids 1, 101, 12, 21 and 201 share the baccarat header. The chain then maps 2 to
		// dragon tiger, 5 to seven up, 4 to roulette, 3 to sicbo, 6 to three pictures, 7 to color
		// dice, 9 to tambola and 10 to fantan. Any other id adds no header, so the previous header
		// stays in the frame.
		if((data.gameId == 1) || (data.gameId == 101) || (data.gameId == 12) || (history.gameId == 21) || (history.gameId == 201)) {
                        addHeader(new BaccaratHeader(getActivity(), data));
		} else if(data.gameId == 2) {
			addHeader(new DragonTigerHeader(getActivity(), data));
		} else if(data.gameId == 5) {
			addHeader(new SevenUpHeader(getActivity(), data));
		} else if(data.gameId == 4) {
			addHeader(new RouletteHeader(getActivity(), data));
		} else if(data.gameId == 3) {
			addHeader(new SicboHeader(getActivity(), data));
		} else if(data.gameId == 6) {
			addHeader(new ThreepicturesHeader(getActivity(), data));
		} else if(data.gameId == 7) {
			addHeader(new ColordiceHeader(getActivity(), data));
		} else if(data.gameId == 9) {
			addHeader(new TambolaHeader(getActivity(), data));
		} else if(data.gameId == 10) {
			addHeader(new FantanHeader(getActivity(), data));
		}

		// getAdapter returns the HeaderViewListAdapter wrapper because a header view was added in
		// onCreateView. It is null until listDetial has set an adapter once.
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) bundleResults.getAdapter();
		// Clearing the wrapped adapter keeps the old row's bets from showing under the new header
		// until listDetial replaces the adapter.
		if(adapter != null)((BundleResultAdapter)adapter.getWrappedAdapter()).clear();
	}

	/**
	 * Replaces the current header with the given one.
	 */
	private void addHeader(View header) {
		// Removing all children first keeps exactly one header in the frame, so repeated
		// showHistory calls do not stack headers.
		detailHeader.removeAllViews();
		detailHeader.addView(header);
	}

	/**
	 * Replaces the adapter rather than updating it. It uses the gameId saved by showHistory, so
	 * history must be non-null here.
	 */
	public void listDetial(BundleResult[] results) {
		bundleResults.setAdapter(new BundleResultAdapter(history.gameId, results));
	}

	/**
	 * Shows the bet number, with the error text for a failed status.
	 */
	private void setupBetID(TextView view, long id, int status) {
		// For example, id 12345 gives 'No. 12345'. When the status maps to an error string
		// resource, the text becomes 'No. 12345 (' plus that string plus ')' and is drawn in the
		// banker color.
		String text = "No. " + String.valueOf(id);

		// Configuration.error returns -1 when the status has no error text; any other value is
		// used as a string resource id.
		int resId = Configuration.error(status);
		if(resId != -1) {
			text += " (" + getResources().getString(resId) + ")";
			view.setTextColor(getResources().getColor(R.color.banker));
		}
		view.setText(text);
	}

	/**
	 * Lists the single bets of a history row.
	 */
	class BundleResultAdapter extends BaseAdapter {
		/**
		 * Decides in getView whether a bet is named by its type or by its code.
		 */
		int gameID;
		BundleResult[] mResults;

		public BundleResultAdapter(int gameID, BundleResult[] results) {
			this.gameID = gameID;
			this.mResults = results;
		}

		@Override public int getCount() {
			// mResults must be non-null. After clear() it is an empty array, so the list shows
			// only its header row.
			return mResults.length;
		}

		@Override public Object getItem(int position) {
			return mResults[position];
		}

		@Override public long getItemId(int position) {
			// Positions double as ids, so an id is not tied to a bet once a new result array is
			// set.
			return position;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are cast straight to BundleResultItem, which holds because this
			// adapter only returns that class.
			BundleResultItem item = (BundleResultItem) convertView;
			if(item == null) item = new BundleResultItem(getActivity());

			BundleResult result = (BundleResult) getItem(position);

			// Games 4, 3, 6, 7, 9 and 10 name a bet from result.type through typeToName. Every
			// other game, including the baccarat group, 2 and 5, names it from result.code through
			// codeToName.
			if((gameID == 4) || (gameID == 3) || (gameID == 6) || (gameID == 7)
					|| (gameID == 9) || (gameID == 10)) { 
				item.betTypeName.setText(BetTypes.findTypes(gameID).typeToName(result.type));
				// for Roulette, Sicbo, ThreePictures, ColorDice, 9, 10
			} else {
				item.betTypeName.setText(BetTypes.findTypes(gameID).codeToName(result.code));
				// for other
			}
			item.betAmount.setDecimal(result.betAmount);

			// Win/lose is the return minus the stake. A bet of 100 returning 250 shows 150 in the
			// player color, one returning 0 shows -100 in the banker color, and an exact 0 also
			// gets the player color.
			BigDecimal wl = result.returnAmount.subtract(result.betAmount);
			item.winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				item.winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				item.winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			return item;
		}

		/**
		 * Swaps in an empty array instead of null so getCount keeps working, then notifies the
		 * ListView to redraw with no rows.
		 */
		public void clear() {
			mResults = new BundleResult[0];
			notifyDataSetChanged();
		}
	}

	/**
	 * Show a Baccarat result header
	 */
	class BaccaratHeader extends LinearLayout {
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.left_cards_label) TextView playerCardsLabel;
		@InjectView(R.id.left_cards) CardsHolder playerCards;
		@InjectView(R.id.right_cards_label) TextView bankerCardsLabel;
		@InjectView(R.id.right_cards) CardsHolder bankerCards;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;
		@InjectView(R.id.dice) ImageView dice;

		/**
		 * Builds the whole header in the constructor from one History row. As an inner class it
		 * calls the fragment's setupBetID, which reads the fragment's resources, so it must be
		 * created while the fragment is attached, as showHistory does with getActivity().
		 */
		public BaccaratHeader(Context context, History data) {
			super(context);
			// Inflating with this as root makes the layout's views children of the header, so
			// ButterKnife.inject(this) can find them by id next.
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_baccarat, this);
			ButterKnife.inject(this);

			playerCardsLabel.setText(R.string.player_short);
			bankerCardsLabel.setText(R.string.banker_short);

			setupBetID(betNo, data.id, data.status);

			// bankerCards() goes to the right holder and playerCards() to the left, matching the
			// labels set above.
			bankerCards.show(data.bankerCards());
			playerCards.show(data.playerCards());

			// Time.set(long) reads createTime as milliseconds since the epoch. The format gives
			// day/month/two-digit year and 24-hour hour:minute in Configuration.TIME_ZONE.
			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			// The round code is the shoe index then the round index, so shoe 3, round 27 gives
			// 'Code 3 - 27'.
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			// Same rule as the bet list: zero or more uses the player color, a loss uses the
			// banker color.
			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			// Banker is tested first, then player; any result that is neither gets the tie icon.
			BaccaratResult result = new BaccaratResult(data.result);
			if(result.isBanker()) {
				resultIcon.setImageResource(R.drawable.history_banker_icon);
			} else if(result.isPlayer()) {
				resultIcon.setImageResource(R.drawable.history_player_icon);
			} else {
				resultIcon.setImageResource(R.drawable.history_tie_icon);
			}
		
                        // Only lucky numbers 1 to 12 pick a drawable named colordice_num plus the
                        // number, so 7 gives colordice_num7. Outside that range the dice image
                        // keeps whatever the layout sets.
                        if ((data.luckyNumber >= 1) && (data.luckyNumber <= 12)) {
				int resID = getResources().getIdentifier("colordice_num" + data.luckyNumber, "drawable", getContext().getPackageName());
				dice.setImageResource(resID);
                        }
		}
	}

	/**
	 * Show the DragonTiger result header
	 */
	class DragonTigerHeader extends LinearLayout {
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.left_cards_label) TextView dragonCardsLabel;
		@InjectView(R.id.left_cards) CardsHolder dragonCards;
		@InjectView(R.id.right_cards_label) TextView tigerCardsLabel;
		@InjectView(R.id.right_cards) CardsHolder tigerCards;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;

		/**
		 * Reuses the baccarat layout. The right holder shows the row's banker cards as tiger and
		 * the left shows the player cards as dragon.
		 */
		public DragonTigerHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_baccarat, this);
			ButterKnife.inject(this);

			setupBetID(betNo, data.id, data.status);

			tigerCardsLabel.setText(R.string.tiger_short);
			tigerCards.show(data.bankerCards());
			dragonCardsLabel.setText(R.string.dragon_short);
			dragonCards.show(data.playerCards());

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			// Dragon is tested before tiger; anything else shows the tie icon.
			DragonTigerResult result = new DragonTigerResult(data.result);
			if(result.isDragon()) {
				resultIcon.setImageResource(R.drawable.history_dragon_icon);
			} else if(result.isTiger()) {
				resultIcon.setImageResource(R.drawable.history_tiger_icon);
			} else {
				resultIcon.setImageResource(R.drawable.history_tie_icon);
			}
		}
	}

	/**
	 * Show the SevenUp result header
	 */
	class SevenUpHeader extends LinearLayout {
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.left_cards_label) TextView playerCardsLabel;
		@InjectView(R.id.left_cards) CardsHolder playerCards;
		@InjectView(R.id.right_cards_label) TextView bankerCardsLabel;
		@InjectView(R.id.right_cards) CardsHolder bankerCards;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;

		/**
		 * Same layout and flow as BaccaratHeader, but without the lucky-number dice and with
		 * SevenUpResult deciding the icon.
		 */
		public SevenUpHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_baccarat, this);
			ButterKnife.inject(this);

			playerCardsLabel.setText(R.string.player_short);
			bankerCardsLabel.setText(R.string.banker_short);

			setupBetID(betNo, data.id, data.status);

			bankerCards.show(data.bankerCards());
			playerCards.show(data.playerCards());

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			// Banker, then player, otherwise tie decides the icon.
			SevenUpResult result = new SevenUpResult(data.result);
			if(result.isBanker()) {
				resultIcon.setImageResource(R.drawable.history_banker_icon);
			} else if(result.isPlayer()) {
				resultIcon.setImageResource(R.drawable.history_player_icon);
			} else {
				resultIcon.setImageResource(R.drawable.history_tie_icon);
			}
		}
	}

	/**
	 * Show a Roulette result header
	 */
	class RouletteHeader extends LinearLayout {
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;

		/**
		 * Uses the roulette layout, which has no cards; the result string alone picks the icon.
		 */
		public RouletteHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_roulette, this);
			ButterKnife.inject(this);

			setupBetID(betNo, data.id, data.status);

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			// '0' maps to roulette_0_small. Any other result is appended to 'roulette_', so '17'
			// looks up roulette_17, and getIdentifier returns 0 when no drawable has that name.
			if(data.result.equals("0")) {
				resultIcon.setImageResource(R.drawable.roulette_0_small);
			} else {
				int resID = getResources().getIdentifier("roulette_" + data.result, "drawable", getContext().getPackageName());
				resultIcon.setImageResource(resID);
			}
		}
	}

	/**
	 * Show a Sicbo result header
	 */
	class SicboHeader extends LinearLayout {
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.total_label) TextView totalLabel;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;
		@InjectView(R.id.dice1) ImageView dice1;
		@InjectView(R.id.dice2) ImageView dice2;
		@InjectView(R.id.dice3) ImageView dice3;

		/**
		 * Uses the sicbo layout shared with ColordiceHeader. SicboResult, parsed from data.result,
		 * supplies the total, the icon tests and the three dice.
		 */
		public SicboHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_sicbo, this);
			ButterKnife.inject(this);

			setupBetID(betNo, data.id, data.status);

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			SicboResult result = new SicboResult(data.result);
			// Building the text with "" + keeps setText on its CharSequence overload.
			totalLabel.setText("" + result.total);
			// Triple is tested first, then small; when neither holds, the icon is left as the
			// layout sets it.
			if(result.triple()) {
				resultIcon.setImageResource(R.drawable.history_triple_icon);
			} else if(result.small()) {
				resultIcon.setImageResource(R.drawable.history_small_icon);
			}
			// result
			dice1.setImageResource(getResources().getIdentifier("sicbo_dice" + result.getDice(0), "drawable", getContext().getPackageName()));
			// Each die value selects a drawable by name, so a die showing 4 loads sicbo_dice4.
			// Indexes 0, 1 and 2 feed dice1, dice2 and dice3.
			dice2.setImageResource(getResources().getIdentifier("sicbo_dice" + result.getDice(1), "drawable", getContext().getPackageName()));
			dice3.setImageResource(getResources().getIdentifier("sicbo_dice" + result.getDice(2), "drawable", getContext().getPackageName()));
		}
	}

	/**
	 * Show a Colordice result header
	 */
	class ColordiceHeader extends LinearLayout {
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.total_label) TextView totalLabel;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;
		@InjectView(R.id.dice1) ImageView dice1;
		@InjectView(R.id.dice2) ImageView dice2;
		@InjectView(R.id.dice3) ImageView dice3;

		/**
		 * Shares the sicbo layout, but the result comes from data.cards rather than data.result,
		 * and the dice images come from the colordice_num drawables.
		 */
		public ColordiceHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_sicbo, this);
			ButterKnife.inject(this);

			setupBetID(betNo, data.id, data.status);

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			ColordiceResult result = new ColordiceResult(data.cards);
			totalLabel.setText("" + result.total);
			// Only the small case sets an icon here; otherwise the icon stays as the layout sets
			// it.
			if(result.small()) {
				resultIcon.setImageResource(R.drawable.history_small_icon);
			}
			// result
			dice1.setImageResource(getResources().getIdentifier("colordice_num" + result.getDice(0), "drawable", getContext().getPackageName()));
			// Die values name colordice_num drawables, so 5 loads colordice_num5, the same set the
			// lucky-number dice in the baccarat and fantan headers use.
			dice2.setImageResource(getResources().getIdentifier("colordice_num" + result.getDice(1), "drawable", getContext().getPackageName()));
			dice3.setImageResource(getResources().getIdentifier("colordice_num" + result.getDice(2), "drawable", getContext().getPackageName()));
		}
	}

	/**
	 * Show a ThreePictures result header
	 */
	class ThreepicturesHeader extends LinearLayout {
		@InjectView(R.id.p1_cards_label) TextView p1_cards_label;
		@InjectView(R.id.p2_cards_label) TextView p2_cards_label;
		@InjectView(R.id.p3_cards_label) TextView p3_cards_label;
		@InjectView(R.id.p4_cards_label) TextView p4_cards_label;
		@InjectView(R.id.p1_cards) CardsHolder p1_cards;
		@InjectView(R.id.p2_cards) CardsHolder p2_cards;
		@InjectView(R.id.p3_cards) CardsHolder p3_cards;
		@InjectView(R.id.p4_cards) CardsHolder p4_cards;
		
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;

		/**
		 * Expects data.cards to hold four '#'-separated hands in the order P1, P2, P3 and D. With
		 * fewer segments, the arr indexing throws ArrayIndexOutOfBoundsException.
		 */
		public ThreepicturesHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_threepictures, this);
			ButterKnife.inject(this);

			setupBetID(betNo, data.id, data.status);
			
			ThreepicturesResult result = new ThreepicturesResult(data.result);
			// For example, 'a#b#c#d' splits into four parts; each is parsed into cards for one
			// holder and turned into label text by stringify.
			String[] arr = data.cards.split("#");
			p1_cards.show(History.parseCards(arr[0]));
			p2_cards.show(History.parseCards(arr[1]));
			p3_cards.show(History.parseCards(arr[2]));
			p4_cards.show(History.parseCards(arr[3]));
			p1_cards_label.setText("P1: " + ThreepicturesResult.stringify(context, arr[0], true));
			// getTextColor takes a 1-based hand number. Only P1 to P3 get a color from the result;
			// the D label keeps its layout color.
			p1_cards_label.setTextColor(result.getTextColor(context, 1));
			p2_cards_label.setText("P2: " + ThreepicturesResult.stringify(context, arr[1], true));
			p2_cards_label.setTextColor(result.getTextColor(context, 2));
			p3_cards_label.setText("P3: " + ThreepicturesResult.stringify(context, arr[2], true));
			p3_cards_label.setTextColor(result.getTextColor(context, 3));
			p4_cards_label.setText("D: " + ThreepicturesResult.stringify(context, arr[3], true));

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			
		}
	}
	
	/**
	 * Show a Tambola result header
	 */
	class TambolaHeader extends LinearLayout {
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;

		/**
		 * Reuses the roulette layout; only the icon differs, chosen from data.result.
		 */
		public TambolaHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_roulette, this);
			ButterKnife.inject(this);

			setupBetID(betNo, data.id, data.status);

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			
			// The result string is appended to tambola_num, so result '42' looks up tambola_num42,
			// and getIdentifier yields 0 when no drawable has that name.
			int resID = getResources().getIdentifier("tambola_num" + data.result, "drawable", getContext().getPackageName());
			resultIcon.setImageResource(resID);
			
		}
	}
	
	/**
	 * Show a Fantan result header
	 */
	class FantanHeader extends LinearLayout {
		@InjectView(R.id.fan) ImageView fan;
		@InjectView(R.id.result_icon) ImageView resultIcon;
		@InjectView(R.id.total_label) TextView totalLabel;
		@InjectView(R.id.bet_no) TextView betNo;
		@InjectView(R.id.game_code) TextView gameCode;
		@InjectView(R.id.date) TextView date;
		@InjectView(R.id.win_lose) DecimalField winLose;
		@InjectView(R.id.dice) ImageView dice;

		/**
		 * Uses the fantan layout. FantanResult is built from data.result and then given data.cards
		 * before any total or fan is read.
		 */
		public FantanHeader(Context context, History data) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.view_history_detail_fantan, this);
			ButterKnife.inject(this);

			setupBetID(betNo, data.id, data.status);

			Time time = new Time(Configuration.TIME_ZONE);
			time.set(data.createTime);
			date.setText("At " + time.format("%d/%m/%y %H:%M"));
			gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

			BigDecimal wl = data.returnAmount.subtract(data.betAmount);
			winLose.setDecimal(wl);
			if(wl.compareTo(BigDecimal.ZERO) >= 0) {
				winLose.setTextColor(getResources().getColor(R.color.player));
			} else {
				winLose.setTextColor(getResources().getColor(R.color.banker));
			}

			FantanResult result = new FantanResult(data.result);
			// The cards are assigned before getTotalValue, tie, small and fan are read below.
			result.cards = data.cards;
			totalLabel.setText("" + result.getTotalValue());
			
			// Tie is checked before small; when neither holds, the icon keeps the layout's image.
			if(result.tie()) {
				resultIcon.setImageResource(R.drawable.history_tie_icon);
			} else if(result.small()) {
				resultIcon.setImageResource(R.drawable.history_small_icon);
			}
			
			
			// The fan number names a large drawable, so fan 3 loads fantan_num3_large.
			fan.setImageResource(getResources().getIdentifier("fantan_num" + result.fan() + "_large", "drawable", getContext().getPackageName()));
			// Same 1 to 12 lucky-number rule as BaccaratHeader, using the colordice_num images.
			if ((data.luckyNumber >= 1) && (data.luckyNumber <= 12)) {
				int resID = getResources().getIdentifier("colordice_num" + data.luckyNumber, "drawable", getContext().getPackageName());
				dice.setImageResource(resID);
			}
			
		}
	}
	
}
