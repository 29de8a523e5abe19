/*
 * Shows a list of past game results, one row per result, with the row type chosen by the game that
 * owns the table. show installs an adapter over the result array. For each position the adapter
 * asks Configuration for the table's game name and builds the matching row class. Each row
 * inflates a layout into itself, binds its child views with ButterKnife, then casts the generic
 * result to its game's own type and fills labels and images from it. The cast only succeeds when
 * the array holds results of the game named for the table.
 */
package gameplay.casinomobile.controls.trends.results;

import android.content.Context;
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
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

public class ResultsListView extends ListView {

    public ResultsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the adapter, so the list shows only the latest array; the table id is
     * kept only to pick the row type later.
     */
    public void show(GameResult[] histories, int table){        
        setAdapter(new HistoryAdapter(histories, table));
    }

    /**
     * The adapter holds the array reference and table id passed to show and reads the array
     * directly on every call.
     */
    private class HistoryAdapter extends BaseAdapter {
        private final GameResult mHistories[];
        private final int mTable;

        public HistoryAdapter(GameResult[] histories, int table) {
            mHistories = histories;
            mTable = table;
        }

        @Override
        public int getCount() {
            return mHistories.length;
        }

        @Override
        public Object getItem(int position) {
            return mHistories[position];
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the item id, so ids are stable only while the same array stays
            // installed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is built from the result at this position on every call; convertView and
            // parent are not used.
            return createHistoryRow(mHistories[position]);
        }

        private View createHistoryRow(GameResult history) {
            LinearLayout layout;
            // The game name is read again for every row, and a name matching none of the six
            // branches throws IllegalArgumentException.
            String gameName = Configuration.gameName(mTable);
            if(gameName.equals("sicbo"))
                layout = new SicboRow(getContext(), history);
            else if(gameName.equals("roulette"))
                layout = new RouletteRow(getContext(), history);
            else if(gameName.equals("threepicture"))
                layout = new ThreepicturesRow(getContext(), history);
            else if(gameName.equals("colordice"))
                layout = new ColordiceRow(getContext(), history);
            else if(gameName.equals("tambola"))
                layout = new TambolaRow(getContext(), history);
            else if(gameName.equals("fantan"))
                layout = new FantanRow(getContext(), history);
            else
                throw new IllegalArgumentException("No support this game.");

            return layout;
        }
    }

    /**
     * Shows a sicbo total and three dice faces.
     */
    class SicboRow extends LinearLayout {

        @InjectView(R.id.total_label)
        TextView totalLabel;

        @InjectView(R.id.dice1)
        ImageView dice1;

        @InjectView(R.id.dice2)
        ImageView dice2;

        @InjectView(R.id.dice3)
        ImageView dice3;

        public SicboRow(Context context, GameResult result) {
            super(context);

            // The grey or plain layout is picked by Configuration.newTheme(); both must contain
            // the ids bound below.
            inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_sicbo_item_grey : R.layout.view_trends_result_sicbo_item, this);
            // Binding must come after inflate, because the annotated views only exist once the
            // layout is inside this row.
            ButterKnife.inject(this);

            SicboResult history = (SicboResult) result;
            totalLabel.setText("" + history.total);

            // A triple takes the tie color before small is checked; a result that is neither keeps
            // the layout's default text color.
            if (history.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if(history.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            } 

            setDiceLayout(dice1, history.getDice(0));
            setDiceLayout(dice2, history.getDice(1));
            setDiceLayout(dice3, history.getDice(2));
        }

        /**
         * The drawable is found by name at runtime: a die value of 5 looks up "sicbo_dice5", and
         * getIdentifier returns 0 when no such drawable exists.
         */
        private ImageView setDiceLayout(ImageView v, int num) {
            String res = "sicbo_dice" + num;
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            v.setImageResource(resID);
            return v;
        }
    }

    /**
     * Shows the shoe-round label and puts the cards text in exactly one of three colored labels.
     */
    class RouletteRow extends LinearLayout {

        @InjectView(R.id.round_label)
        TextView roundLabel;

        @InjectView(R.id.red_label)
        TextView redLabel;

        @InjectView(R.id.green_label)
        TextView greenLabel;

        @InjectView(R.id.black_label)
        TextView blackLabel;

        public RouletteRow(Context context, GameResult result) {
            super(context);

            inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_item_grey : R.layout.view_trends_result_item, this);
            ButterKnife.inject(this);

            RouletteResult history = (RouletteResult) result;
            // A shoe of 3 and a round of 17 give the label "3-17".
            roundLabel.setText(String.format("%s-%s", history.shoe, history.round));

            // Zero is checked first, so it goes to the green label even if red() would also be
            // true; anything neither zero nor red goes to black.
            if(history.zero()){
                greenLabel.setText(history.cards);
            }else if(history.red()){
                redLabel.setText(history.cards);
            }else{
                blackLabel.setText(history.cards);
            }
        }

    }

    /**
     * Shows three players and a dealer from a single cards string.
     */
    class ThreepicturesRow extends LinearLayout {

        @InjectView(R.id.player1)
        TextView player1;

        @InjectView(R.id.player2)
        TextView player2;

        @InjectView(R.id.player3)
        TextView player3;

        @InjectView(R.id.dealer)
        TextView dealer;

        public ThreepicturesRow(Context context, GameResult result) {
            super(context);

            inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_threepictures_item_grey : R.layout.view_trends_result_threepictures_item, this);
            ButterKnife.inject(this);

            ThreepicturesResult history = (ThreepicturesResult) result;
            // The cards string must have at least four '#'-separated parts, for players 1 to 3 and
            // the dealer; fewer parts throws ArrayIndexOutOfBoundsException.
            String arr[] = history.cards.split("#");

            player1.setText(ThreepicturesResult.stringify(context, arr[0], true));
            // Text color comes from the result for player indexes 1 to 3; the dealer label keeps
            // its layout color.
            player1.setTextColor(history.getTextColor(context, 1));
            player2.setText(ThreepicturesResult.stringify(context, arr[1], true));
            player2.setTextColor(history.getTextColor(context, 2));
            player3.setText(ThreepicturesResult.stringify(context, arr[2], true));
            player3.setTextColor(history.getTextColor(context, 3));
            dealer.setText(ThreepicturesResult.stringify(context, arr[3], true));
        }

    }

    /**
     * Shows a colordice total and three dice faces.
     */
    class ColordiceRow extends LinearLayout {

        @InjectView(R.id.total_label)
        TextView totalLabel;

        @InjectView(R.id.dice1)
        ImageView dice1;

        @InjectView(R.id.dice2)
        ImageView dice2;

        @InjectView(R.id.dice3)
        ImageView dice3;

        public ColordiceRow(Context context, GameResult result) {
            super(context);

            // Reuses the sicbo layouts, so its fields bind to the same ids as SicboRow.
            inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_sicbo_item_grey : R.layout.view_trends_result_sicbo_item, this);
            ButterKnife.inject(this);

            ColordiceResult history = (ColordiceResult) result;
            totalLabel.setText("" + history.total);

            // Tie takes precedence over small; any other result keeps the default text color.
            if (history.tie()){
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            }
            else if (history.small()){
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }

            setDiceLayout(dice1, history.getDice(0));
            setDiceLayout(dice2, history.getDice(1));
            setDiceLayout(dice3, history.getDice(2));
        }

        /**
         * A value of 4 looks up the drawable named "colordice_num4" by name at runtime.
         */
        private ImageView setDiceLayout(ImageView v, int num){
            String res = "colordice_num" + num;
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            v.setImageResource(resID);
            return v;
        }
    }

    /**
     * Shows the shoe-round label, the drawn ball's image and the ball's element text.
     */
    class TambolaRow extends LinearLayout {

        @InjectView(R.id.round_label)
        TextView roundLabel;

        @InjectView(R.id.dice)
        ImageView dice;

        @InjectView(R.id.element_label)
        TextView elementLabel;

        public TambolaRow(Context context, GameResult result) {
            super(context);

            // Unlike the other rows, this one inflates the same layout whatever newTheme()
            // returns.
            inflate(context, R.layout.view_trends_result_tambola_item, this);
            ButterKnife.inject(this);

            TambolaResult history = (TambolaResult) result;
            roundLabel.setText(String.format("%s-%s", history.shoe, history.round));
            // Ball 7 gives the drawable name "tambola_num7_small".
            String res = "tambola_num" + history.ball + "_small";
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            dice.setImageResource(resID);
            elementLabel.setText(history.element(context));
        }

    }

    /**
     * Shows the shoe-round label, an image chosen by fan() and the total value as text.
     */
    class FantanRow extends LinearLayout {

        @InjectView(R.id.round_label)
        TextView roundLabel;

        @InjectView(R.id.dice)
        ImageView dice;

        @InjectView(R.id.element_label)
        TextView elementLabel;

        public FantanRow(Context context, GameResult result) {
            super(context);

            // Uses the tambola layouts, which provide the round_label, dice and element_label ids
            // bound here.
            inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_tambola_item_grey : R.layout.view_trends_result_tambola_item, this);
            ButterKnife.inject(this);

            FantanResult history = (FantanResult) result;
            roundLabel.setText(String.format("%s-%s", history.shoe, history.round));
            // fan() returning 2 selects the drawable named "fantan_num2".
            String res = "fantan_num" + history.fan();
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            dice.setImageResource(resID);
            // Concatenating with an empty string turns the total value into the label text.
            elementLabel.setText(""+history.getTotalValue());
        }

    }

}
