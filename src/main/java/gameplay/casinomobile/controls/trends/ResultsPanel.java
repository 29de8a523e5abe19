/*
 * Shows past results as a list under a round title and a server clock, and shows the
 * three-pictures column heads only for those tables. Panel's hooks are forwarded to the inflated
 * children: show and clear feed historiesList, the title methods fill panelTitle, and
 * setServerTime goes straight to the panel's own TimeField.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.results.ResultsListView;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

/**
 * The in-game list of past results for the games without a road (dice, roulette, fan tan, tambola,
 * three pictures), newest first, under a round title and the server clock.
 */
public class ResultsPanel extends Panel {

    @InjectView(R.id.time_field)
    TimeField serverTime;
    @InjectView(R.id.trends_panel_title)
    TextView panelTitle;
    @InjectView(R.id.histories)
    ResultsListView historiesList;
    /**
     * Column heads (P1 P2 P3 Dealer), shown only for three pictures tables.
     */
    @InjectView(R.id.threepictures_title)
    LinearLayout threepictures_title;

    public ResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_trends_results, this);
        // Injection must come after inflate, because the injected views exist only once the layout
        // is added.
        ButterKnife.inject(this);
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        super.setGameInfo(gameInfo);
        // Only a table that Configuration.gameName maps to "threepicture" shows the heads; any
        // other game uses GONE, so they take no space.
        boolean threepictures = Configuration.gameName(gameInfo.tableId).equals("threepicture");
        threepictures_title.setVisibility(threepictures ? VISIBLE : GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void show(RoundResults results) {
        // The zero-length array lets toArray allocate an array sized to the collection.
        GameResult[] list = (GameResult[]) results.value.toArray(new GameResult[0]);
        historiesList.show(list, results.table);
    }

    @Override
    public void clear() {
        // Clearing shows an empty list, with table id 0 when no game info has been set yet.
        historiesList.show(new GameResult[0], gameInfo == null ? 0 : gameInfo.tableId);
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }

    @Override
    public void refreshTitle() {
        panelTitle.setText(title());
    }

    @Override
    public void setServerTime(long mills) {
        // Replaces Panel's lookup in the parent, since this panel contains its own time_field.
        serverTime.setServerTime(mills);
    }
}
