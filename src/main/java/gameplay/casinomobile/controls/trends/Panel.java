package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;

/**
 * A view that shows a table's past results. The game and the lobby only talk to it through this
 * class; panels without a title keep the empty defaults.
 */
public abstract class Panel extends LinearLayout {

    protected GameInfo gameInfo;

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void show(RoundResults results);

    public void clear() {
    }

    public void clearTitle() {
    }

    public void refreshTitle() {
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * A panel without a clock of its own (the dice tables' row results in portrait) sets the
     * game's time field beside it, which nothing else fills.
     */
    public void setServerTime(long mills) {
        View field = ((View) getParent()).findViewById(R.id.time_field);
        if (field instanceof TimeField) {
            ((TimeField) field).setServerTime(mills);
        }
    }

    /**
     * "Shoe n - Round m" of the running round, or "" before the table's round is known.
     */
    protected String title() {
        if (gameInfo == null || gameInfo.shoeIndex == 0) return "";
        return getResources().getString(R.string.trends_title, gameInfo.shoeIndex, gameInfo.roundIndex);
    }
}
