/*
 * Shows one table as a lobby row. Construction picks one of two layouts from the game name of the
 * table id, binds its views through ButterKnife, hides the countdown and looks up optional trends
 * and results panels. setInfo fills the title, icons, studio background, countdown maximum and
 * dealer photo from a TableInfo. countdown shows or hides the timer, and showHistory hands round
 * results to whichever panels the chosen layout contains.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.trends.LobbyRowResultsPanel;
import gameplay.casinomobile.controls.trends.LobbyTrendsPanel;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.utils.Configuration;

public class LobbyTable extends LinearLayout {

	/**
	 * Null for a row inflated from XML until setInfo runs; setInfo replaces it on every call.
	 */
	public TableInfo tableInfo;

	@InjectView(R.id.container) LinearLayout container;
	@InjectView(R.id.title) TextView title;
	@InjectView(R.id.photograph) ImageView photograph;
	@InjectView(R.id.turbo) ImageView turbo_icon;
	@InjectView(R.id.isqueeze) ImageView isqueeze_icon;
	@InjectView(R.id.countdown) public Countdown countdown;
    private LobbyTrendsPanel trendsPanel;
    private LobbyRowResultsPanel resultsPanel;

	public LobbyTable(Context context, TableInfo tableInfo) {
		super(context);

		this.tableInfo = tableInfo;
		initialize(context);
	}

	public LobbyTable(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialize(context);
	}

	/**
	 * Reads tableInfo.id first; the TableInfo constructor sets it before calling here. A row
	 * inflated from a layout has none yet and takes the layout of table id 0.
	 */
	private void initialize(Context context) {
        String gameName = Configuration.gameName(tableInfo == null ? 0 : tableInfo.id);

        // Only these four game names get view_lobby_table; every other name, including that of id
        // 0, gets the panel layout.
        if (gameName.equals("baccarat") ||
            gameName.equals("sevenup") ||
            gameName.equals("dragontiger") ||
            gameName.equals("fabulous4"))
            inflate(context, R.layout.view_lobby_table, this);
        else
            inflate(context, R.layout.view_lobby_table_panel, this);

        // Must follow inflate, because the bound views exist only once the layout is attached to
        // this row; earlier, inject throws for the first missing id.
        ButterKnife.inject(this);

		// Stays hidden until countdown is called with a count of zero or more.
		countdown.setVisibility(GONE);

        // Plain lookups return null when the chosen layout lacks a panel, which is why showHistory
        // checks both.
        trendsPanel = (LobbyTrendsPanel)findViewById(R.id.trends_panel);
        resultsPanel = (LobbyRowResultsPanel) findViewById(R.id.result_panel);
    }

	public void setInfo(TableInfo tableInfo) {
		this.tableInfo = tableInfo;

        // Studio 2 tables get the grey box; for any other studio the current background is left as
        // it is.
        if (Configuration.tableStudio(tableInfo.id) == 2) {
            container.setBackgroundDrawable(getResources().getDrawable(R.drawable.lobby_table_box_grey));
        }

		// Builds "<display id> <game name>", the two parts joined by a single space.
		title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), tableInfo.gameName));
		// INVISIBLE rather than GONE keeps the icon's space, so titles line up across rows with
		// and without the icon.
		turbo_icon.setVisibility(Configuration.turboTable(tableInfo.id) ? View.VISIBLE : View.INVISIBLE);
		isqueeze_icon.setVisibility(Configuration.squeezeTable(tableInfo.id) ? View.VISIBLE : View.INVISIBLE);
        // The maximum is one less than ticks; for example, 20 ticks give a maximum of 19.
        countdown.setmMaximum(tableInfo.ticks - 1);
        // A null or empty photo skips the load, so the photograph keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(tableInfo.dealerPhoto))
            Picasso.with(getContext()).load(tableInfo.dealerPhoto).into(photograph);
	}

	/**
	 * A count of 0 still shows the timer; only a negative count hides it.
	 */
	public void countdown(int count) {
		if (count >= 0) {
			countdown.setVisibility(View.VISIBLE);

			countdown.tick(count);
		} else {
			countdown.setVisibility(View.GONE);
		}
	}

    /**
     * Either panel may be null for the layout in use; a missing panel is simply skipped.
     */
    public void showHistory(RoundResults roundResults) {
        if (trendsPanel != null) {
            trendsPanel.show(roundResults);
        }
        if (resultsPanel != null) {
            resultsPanel.show(roundResults);
        }
    }
}
