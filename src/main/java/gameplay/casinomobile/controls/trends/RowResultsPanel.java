/*
 * Renders the most recent rounds of a dice game as a vertical list of rows, each showing the round
 * total and three dice images. show clears the list, resolves the game name from the round's table
 * and builds one SicboRow or ColordiceRow per result. Each row inflates a layout, binds its views
 * with ButterKnife, colors the total by the round's outcome and picks dice drawables by name.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

public class RowResultsPanel extends Panel {

    @InjectView(R.id.histories)
    public LinearLayout historiesList;

    public RowResultsPanel(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(context, R.layout.view_trends_row_result, this);
        // Must run after inflate so the histories view exists when it is looked up.
        ButterKnife.inject(this);
    }

    @Override
    public void show(RoundResults results)
    {
        // Rows from any earlier call are removed first, so each call shows only the given results.
        historiesList.removeAllViews();
        String gameName = Configuration.gameName(results.table);
        // At most 15 rows are built: 20 results show the first 15, and an empty list leaves the
        // panel empty.
        for (int i = 0; i < Math.min(results.value.size(), 15); i++) {

            // A game name other than these two adds no rows, leaving the list empty after the
            // clear above.
            if(gameName.equals("sicbo")) {
                historiesList.addView(new SicboRow(getContext(), (GameResult) results.value.get(i)));
            }else if(gameName.equals("colordice")) {
                historiesList.addView(new ColordiceRow(getContext(), (GameResult) results.value.get(i)));
            }
        }
    }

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
            inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.inject(this);

            // The cast assumes a sicbo table supplies SicboResult values; any other subtype throws
            // ClassCastException.
            SicboResult data = (SicboResult) result;
            totalLabel.setText(""+data.total);
            // Triple takes the tie color before small is tested; a total that is neither keeps the
            // layout's default color.
            if (data.triple())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if (data.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            setDiceLayout(dice1, data.getDice(0));
            setDiceLayout(dice2, data.getDice(1));
            setDiceLayout(dice3, data.getDice(2));
        }

        private ImageView setDiceLayout(ImageView v , int num){
            // The drawable name is built from the die value, e.g. 4 gives sicbo_dice4;
            // getIdentifier returns 0 when no such drawable exists.
            String res = "sicbo_dice" + num;
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            v.setImageResource(resID);

            return v;
        }
    }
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
            // Reuses the sicbo row layout, which is why this row binds the same view ids.
            inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.inject(this);

            ColordiceResult data = (ColordiceResult) result;
            totalLabel.setText(""+data.total);
            // A tie takes precedence over small, mirroring the sicbo row's coloring.
            if (data.tie())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if (data.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            setDiceLayout(dice1, data.getDice(0));
            setDiceLayout(dice2, data.getDice(1));
            setDiceLayout(dice3, data.getDice(2));
        }

        private ImageView setDiceLayout(ImageView v , int num){
            // A die value of 2 resolves to the drawable colordice_num2 in the app's package.
            String res = "colordice_num" + num;
            int resID = getResources().getIdentifier(res, "drawable", getContext().getPackageName());
            v.setImageResource(resID);

            return v;
        }
    }
}
