/*
 * Shows a list of past bets, one row per History record, with a layout chosen by game id. show
 * wraps the records in an adapter, and the adapter's getView builds a fresh row for each position.
 * Each row's constructor inflates its layout, binds its views through ButterKnife, and then fills
 * in cards or dice, bet number, dealing time, shoe and round code, win/lose amount and result
 * image. Every row calls setupBetID, which colors the bet number when the status maps to an error
 * message. Every row also shows returned amount minus bet amount, colored by its sign.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class HistoriesListView extends ListView {

    /**
     * Only the constructor used for XML inflation exists, so the list is created from a layout
     * together with its attributes.
     */
    public HistoriesListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Installs a new adapter over the given array each time it is called. The adapter holds the
     * array itself, not a copy. A null array fails with a NullPointerException once the adapter's
     * count is read.
     */
    public void show(History[] histories) {
        setAdapter(new HistoryAdapter(histories));
    }

    /**
     * Setup the bet ID.
     * @param betNo The view showing the bet number.
     * @param errCode "Bet Error Code".
     */
    private void setupBetID(TextView betNo, long betNoValue, int errCode) {
        // Example: id 12345 with no error gives "No. 12345". With an error, the localized message
        // is appended in parentheses, giving "No. 12345 (message)".
        String text = "No. " + betNoValue;
        // The value is used as a string resource id, with -1 meaning the status has no error text.
        int err = Configuration.error(errCode);
        if (err != -1) {
            text += " (" + getResources().getString(err) + ")";
            // Only the error path changes the color; without an error, the bet number keeps the
            // text color its layout gives it.
            betNo.setTextColor(getResources().getColor(R.color.banker));
        }
        betNo.setText(text);
    }

    /**
     * The view for one history row.
     */
    class SevenUpRow extends LinearLayout {
        @InjectView(R.id.result_icon) ImageView resultIcon;
        /**
         * The card-game layout's left views hold the player hand and its right views hold the
         * banker hand.
         */
        @InjectView(R.id.left_cards_label) TextView playerCardsLabel;
        @InjectView(R.id.left_cards) CardsHolder playerCards;
        @InjectView(R.id.right_cards_label) TextView bankerCardsLabel;
        @InjectView(R.id.right_cards) CardsHolder bankerCards;
        @InjectView(R.id.bet_no) TextView betNo;
        @InjectView(R.id.game_code) TextView gameCode;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.win_lose) DecimalField winLose;

        public SevenUpRow(Context context, History data) {
            super(context);
            // inflate must come before ButterKnife.inject. The binding searches this row's
            // children for each id and throws if any is still missing.
            inflate(context, R.layout.view_histories_item_cards_game, this);
            ButterKnife.inject(this);

            // The record's status is passed as the error code that decides the bet number's suffix
            // and color.
            setupBetID(betNo, data.id, data.status);

            data.playerCards()[0] = "A7";
            playerCardsLabel.setText(R.string.player_short);
            // The label texts come from string resources, and the card arrays come from the
            // History record's player and banker accessors.
            playerCards.show(data.playerCards());
            bankerCardsLabel.setText(R.string.banker_short);
            bankerCards.show(data.bankerCards());

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            // Formats in Configuration.TIME_ZONE as a zero-padded day, month and two-digit year
            // followed by 24-hour hour and minute, all prefixed with "At ".
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            // Examples: returnAmount 150 with betAmount 100 gives 50; returnAmount 0 with
            // betAmount 100 gives -100.
            winLose.setDecimal(wl);
            // Zero counts with the wins. A bet that returns exactly its stake gets the player
            // color, and only a negative amount gets the banker color.
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Result
            SevenUpResult result = new SevenUpResult(data.result);
            // Banker is tested before player, and any other result falls through to the tie icon.
            if (result.isBanker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            } else if (result.isPlayer()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            }
        }
    }

    /**
     * The view for one history row.
     */
    class DragonTigerRow extends LinearLayout {
        @InjectView(R.id.result_icon) ImageView resultIcon;
        @InjectView(R.id.left_cards_label) TextView dragonCardsLabel;
        @InjectView(R.id.left_cards) CardsHolder dragonCards;
        @InjectView(R.id.right_cards_label) TextView tigerCardsLabel;
        @InjectView(R.id.right_cards) CardsHolder tigerCards;
        @InjectView(R.id.bet_no) TextView betNo;
        @InjectView(R.id.game_code) TextView gameCode;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.win_lose) DecimalField winLose;

        public DragonTigerRow(Context context, History data) {
            super(context);
            // This row uses the same card-game layout as the baccarat and seven-up rows and binds
            // the same views except dice.
            inflate(context, R.layout.view_histories_item_cards_game, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            // Tiger takes the record's banker-side cards in the right slots, and dragon takes the
            // player-side cards in the left slots.
            tigerCardsLabel.setText(R.string.tiger_short);
            tigerCards.show(data.bankerCards());
            dragonCardsLabel.setText(R.string.dragon_short);
            dragonCards.show(data.playerCards());

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // The result parsed from data.result decides which of the three icons is shown.
            DragonTigerResult result = new DragonTigerResult(data.result);

            // Result
            if (result.isDragon()) {
                // A result that is neither dragon nor tiger shows the tie icon.
                resultIcon.setImageResource(R.drawable.history_dragon_icon);
            } else if (result.isTiger()) {
                resultIcon.setImageResource(R.drawable.history_tiger_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            }
        }
    }

    /** Sicbo Game Result Row. */
    class SicboRow extends LinearLayout {
        @InjectView(R.id.total_label) TextView totalLabel;
        @InjectView(R.id.result_icon) ImageView resultIcon;
        @InjectView(R.id.dice1) ImageView dice1;
        @InjectView(R.id.dice2) ImageView dice2;
        @InjectView(R.id.dice3) ImageView dice3;
        @InjectView(R.id.bet_no) TextView betNo;
        @InjectView(R.id.game_code) TextView gameCode;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.win_lose) DecimalField winLose;

        public SicboRow(Context context, History data) {
            super(context);
            // This row shares the sicbo layout with ColordiceRow; the two differ in where the
            // result is parsed from and in the drawable names.
            inflate(context, R.layout.view_histories_item_sicbo, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Result
            SicboResult result = new SicboResult(data.result);
            // The total is shown by concatenating result.total with an empty string.
            totalLabel.setText("" + result.total);

            // Result Type.
            if (result.triple()) {
                // Triple is tested before small, so if both hold the triple icon is shown. If
                // neither holds, this code sets no icon.
                resultIcon.setImageResource(R.drawable.history_triple_icon);
            } else if (result.small()) {
                resultIcon.setImageResource(R.drawable.history_small_icon);
            }

            // Result Dices.
            dice1.setImageResource(getResources().getIdentifier(
                    "sicbo_dice" + result.getDice(0), "drawable", getContext().getPackageName()
            ));
            // Each die image is found by name, as for dice1 above. A value of 4 resolves
            // "sicbo_dice4", and getIdentifier returns 0 when no drawable has that name.
            dice2.setImageResource(getResources().getIdentifier(
                    "sicbo_dice" + result.getDice(1), "drawable", getContext().getPackageName()
            ));
            dice3.setImageResource(getResources().getIdentifier(
                    "sicbo_dice" + result.getDice(2), "drawable", getContext().getPackageName()
            ));
        }
    }

    /** Colordice Game Result Row. */
    class ColordiceRow extends LinearLayout {
        @InjectView(R.id.total_label) TextView totalLabel;
        @InjectView(R.id.result_icon) ImageView resultIcon;
        @InjectView(R.id.dice1) ImageView dice1;
        @InjectView(R.id.dice2) ImageView dice2;
        @InjectView(R.id.dice3) ImageView dice3;
        @InjectView(R.id.bet_no) TextView betNo;
        @InjectView(R.id.game_code) TextView gameCode;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.win_lose) DecimalField winLose;

        public ColordiceRow(Context context, History data) {
            super(context);
            // This row reuses the sicbo layout with the same nine views.
            inflate(context, R.layout.view_histories_item_sicbo, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Result
            ColordiceResult result = new ColordiceResult(data.cards);
            // The result here is parsed from data.cards, not from data.result as in the sicbo row.
            // Its total is shown as text.
            totalLabel.setText("" + result.total);

            // Result Type.
            if (result.small()) {
                // Only the small case sets an icon; otherwise result_icon keeps the image the
                // layout gave it.
                resultIcon.setImageResource(R.drawable.history_small_icon);
            }

            // Result Dices.
            dice1.setImageResource(getResources().getIdentifier(
                    "colordice_num" + result.getDice(0), "drawable", getContext().getPackageName()
            ));
            // Die images use "colordice_num" names, so a value of 5 resolves "colordice_num5". A
            // name with no drawable gives id 0.
            dice2.setImageResource(getResources().getIdentifier(
                    "colordice_num" + result.getDice(1), "drawable", getContext().getPackageName()
            ));
            dice3.setImageResource(getResources().getIdentifier(
                    "colordice_num" + result.getDice(2), "drawable", getContext().getPackageName()
            ));
        }
    }

    /** Tambola Game Result Row. */
    class TambolaRow extends LinearLayout {
        @InjectView(R.id.result_icon) ImageView resultIcon;
        @InjectView(R.id.bet_no) TextView betNo;
        @InjectView(R.id.game_code) TextView gameCode;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.win_lose) DecimalField winLose;

        public TambolaRow(Context context, History data) {
            super(context);
            // This row reuses the roulette layout, which it needs only for the five common views.
            inflate(context, R.layout.view_histories_item_roulette, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Result
            int resID = getResources().getIdentifier(
                    "tambola_num" + data.result, "drawable", getContext().getPackageName());
            // The drawable name is "tambola_num" followed by the result string; for example,
            // result "23" gives "tambola_num23". An unknown name yields id 0.
            resultIcon.setImageResource(resID);
        }
    }

    /** Roulette Game Result Row. */
    class RouletteRow extends LinearLayout {
        @InjectView(R.id.result_icon) ImageView resultIcon;
        @InjectView(R.id.bet_no) TextView betNo;
        @InjectView(R.id.game_code) TextView gameCode;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.win_lose) DecimalField winLose;

        public RouletteRow(Context context, History data) {
            super(context);
            // Same layout and view set as TambolaRow.
            inflate(context, R.layout.view_histories_item_roulette, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Result
            if (data.result.equals("0")) {
                // "0" has its own drawable name, so it is handled before the general lookup.
                // data.result must be non-null, because equals is called on it.
                resultIcon.setImageResource(R.drawable.roulette_0_small);
            } else {
                // Other results map by name; for example, "17" gives "roulette_17".
                int resID = getResources().getIdentifier(
                        "roulette_" + data.result, "drawable", getContext().getPackageName());
                resultIcon.setImageResource(resID);
            }
        }
    }

    /** Threepictures Result Row. */
    class ThreepicturesRow extends LinearLayout {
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

        public ThreepicturesRow(Context context, History data) {
            super(context);
            // This is the only row that uses the four-hand layout.
            inflate(context, R.layout.view_histories_item_threepictures, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            // The parsed result is used only to color the labels of hands 1 to 3.
            ThreepicturesResult result = new ThreepicturesResult(data.result);

            // Cards
            String[] arr = data.cards.split("#");

            // data.cards must hold at least four '#'-separated segments, as in "a#b#c#d". Fewer
            // segments throw ArrayIndexOutOfBoundsException. This includes trailing empty
            // segments, which split drops, so "a#b##" yields only two entries.
            p1_cards.show(History.parseCards(arr[0]));
            p2_cards.show(History.parseCards(arr[1]));
            p3_cards.show(History.parseCards(arr[2]));
            p4_cards.show(History.parseCards(arr[3]));

            // Each label joins a fixed prefix to the stringified segment, and its color comes from
            // getTextColor with hand numbers 1, 2 and 3.
            p1_cards_label.setText("P1: " + ThreepicturesResult.stringify(context, arr[0], true));
            p1_cards_label.setTextColor(result.getTextColor(context, 1));
            p2_cards_label.setText("P2: " + ThreepicturesResult.stringify(context, arr[1], true));
            p2_cards_label.setTextColor(result.getTextColor(context, 2));
            p3_cards_label.setText("P3: " + ThreepicturesResult.stringify(context, arr[2], true));
            p3_cards_label.setTextColor(result.getTextColor(context, 3));
            // The fourth hand is labelled "D"; it gets no getTextColor call and keeps the layout's
            // text color.
            p4_cards_label.setText("D: " + ThreepicturesResult.stringify(context, arr[3], true));

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }
        }
    }

    /** Fantan Result Row. */
    class FantanRow extends LinearLayout {
        @InjectView(R.id.total_label) TextView totalLabel;
        @InjectView(R.id.result_icon) ImageView resultIcon;
        @InjectView(R.id.fan) ImageView fan;
        @InjectView(R.id.dice) ImageView dice;
        @InjectView(R.id.bet_no) TextView betNo;
        @InjectView(R.id.game_code) TextView gameCode;
        @InjectView(R.id.date) TextView date;
        @InjectView(R.id.win_lose) DecimalField winLose;

        public FantanRow(Context context, History data) {
            super(context);
            // This is the only row that inflates the fantan layout with its fan and dice images.
            inflate(context, R.layout.view_histories_item_fantan, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Result
            FantanResult result = new FantanResult(data.result);
            // The card string is assigned to the result before any total, tie, small or fan value
            // is read from it.
            result.cards = data.cards;
            totalLabel.setText("" + result.getTotalValue());

            // Result Type.
            if (result.tie()) {
                // Tie is tested before small. If neither holds, this code sets no image on
                // result_icon.
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            } else if (result.small()) {
                resultIcon.setImageResource(R.drawable.history_small_icon);
            }

            // Result fan.
            fan.setImageResource(getResources().getIdentifier(
                    "fantan_num" + result.fan() + "_large", "drawable", getContext().getPackageName()
            ));

            // Result dice.
            if (data.luckyNumber >= 1 && data.luckyNumber <= 12) {
                // Lucky numbers outside 1 to 12, including 0, skip this lookup and leave the dice
                // view as inflated. For example, 7 resolves "colordice_num7".
                int resID = getResources().getIdentifier(
                        "colordice_num" + data.luckyNumber, "drawable", getContext().getPackageName());
                dice.setImageResource(resID);
            }
        }
    }

    /** Baccarat Result Row. */
    class BaccaratRow extends LinearLayout {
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

        public BaccaratRow(Context context, History data) {
            super(context);
            // This row uses the same card-game layout as the dragon-tiger and seven-up rows, but
            // also binds the dice view.
            inflate(context, R.layout.view_histories_item_cards_game, this);
            ButterKnife.inject(this);

            setupBetID(betNo, data.id, data.status);

            playerCardsLabel.setText(R.string.player_short);
            playerCards.show(data.playerCards());
            bankerCardsLabel.setText(R.string.banker_short);
            bankerCards.show(data.bankerCards());

            // Dealing Time
            Time time = new Time(Configuration.TIME_ZONE);
            time.set(data.createTime);
            date.setText("At " + time.format("%d/%m/%y %H:%M"));

            // Game Code
            gameCode.setText(String.format("Code %s - %s", data.shoeIndex, data.roundIndex));

            // WinLose
            BigDecimal wl = data.returnAmount.subtract(data.betAmount);
            winLose.setDecimal(wl);
            if (wl.compareTo(BigDecimal.ZERO) >= 0) {
                winLose.setTextColor(getResources().getColor(R.color.player));
            } else {
                winLose.setTextColor(getResources().getColor(R.color.banker));
            }

            // Result
            BaccaratResult result = new BaccaratResult(data.result);
            // Banker is tested before player, and any other result shows the tie icon.
            if (result.isBanker()) {
                resultIcon.setImageResource(R.drawable.history_banker_icon);
            } else if (result.isPlayer()) {
                resultIcon.setImageResource(R.drawable.history_player_icon);
            } else {
                resultIcon.setImageResource(R.drawable.history_tie_icon);
            }

            // The lucky-number rule is the same as in FantanRow: only values 1 to 12 set a dice
            // image.
            if (data.luckyNumber >= 1 && data.luckyNumber <= 12) {
                int resID = getResources().getIdentifier(
                        "colordice_num" + data.luckyNumber, "drawable", getContext().getPackageName());
                dice.setImageResource(resID);
            }
        }
    }

    /**
     * Serves the fixed History array to the list, with each position also used as its item id.
     */
    private class HistoryAdapter extends BaseAdapter {
        private final History[] mHistories;

        public HistoryAdapter(History[] histories) {
            mHistories = histories;
        }

        @Override
        public int getCount() {
            // The count is the array length, so an empty array shows an empty list.
            return mHistories.length;
        }

        @Override
        public Object getItem(int position) {
            return mHistories[position];
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so the same id names a different record whenever a new array is
            // shown.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored. Every call therefore inflates and binds a new row, and a row
            // scrolled back into view is rebuilt from its History.
            return createHistoryRow(mHistories[position]);
        }

        /**
         * Chooses the row type from gameId. Five ids share BaccaratRow, and each of the remaining
         * ids maps to exactly one row class.
         */
        private View createHistoryRow(History history) {
            LinearLayout item;
            // Game ids that share the baccarat row layout
            if (history.gameId == 1 ||
                    history.gameId == 101 ||
                    history.gameId == 12 ||
                    history.gameId == 21 ||
                    history.gameId == 201
                    ) {
                // For example, gameId 101 builds a BaccaratRow and gameId 7 builds a ColordiceRow.
                item = new BaccaratRow(getContext(), history);
            } else if (history.gameId == 2) {
                item = new DragonTigerRow(getContext(), history);
            } else if (history.gameId == 5) {
                item = new SevenUpRow(getContext(), history);
            } else if (history.gameId == 4) {
                item = new RouletteRow(getContext(), history);
            } else if (history.gameId == 3) {
                item = new SicboRow(getContext(), history);
            } else if (history.gameId == 6) {
                item = new ThreepicturesRow(getContext(), history);
            } else if (history.gameId == 7) {
                item = new ColordiceRow(getContext(), history);
            } else if (history.gameId == 9) {
                item = new TambolaRow(getContext(), history);
            } else if (history.gameId == 10) {
                item = new FantanRow(getContext(), history);
            } else {
                // Any other id, such as 8 or 11, throws IllegalArgumentException out of getView to
                // the list that asked for the row.
                throw new IllegalArgumentException("No support this game.");
            }
            return item;
        }
    }
}
