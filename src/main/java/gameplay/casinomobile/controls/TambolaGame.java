/*
 * Builds the Tambola table on top of GameWithDice. The constructor lays a hidden, full-size ball
 * image over the desk, and createResult turns a result message into a TambolaResult. After the
 * base handling, commitSucceed finds the drawable for the drawn ball by name and shows it, and
 * resetCounter hides it again.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.TambolaBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.games.TambolaTypes;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Tambola table: one ball (1..90) is drawn per round. The desk shows the drawn ball
 * (tambola_num&lt;ball&gt;) from the result until the next round starts.
 */
public class TambolaGame extends GameWithDice {

    /**
     * Overlay on the desk that shows the drawn ball; it is hidden between rounds.
     */
    private ImageView ball;

    public TambolaGame(Context context, int tableID) {
        super(context, tableID);

        // A layout whose bet area is not a TambolaBetArea fails here with ClassCastException.
        ba = (TambolaBetArea) betArea;

        ball = new ImageView(getContext());
        ball.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // MATCH_PARENT on both sides together with FIT_CENTER scales the ball image to the largest
        // size that fits the desk while keeping its aspect ratio.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        desk.addView(ball, params);
        ball.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tambola;
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new TambolaTypes(), tableID, 9);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // ObjectNode.get returns null for a missing key, so a message without result, roundid,
        // shoe, round or cards throws NullPointerException.
        TambolaResult result = new TambolaResult(content.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();
        return result;
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        // The drawable is looked up by name, so ball 17 resolves to tambola_num17; getIdentifier
        // returns 0 when no drawable has that name.
        int resID = getResources().getIdentifier("tambola_num" + ((TambolaResult) result).ball, "drawable", getContext().getPackageName());
        ball.setImageResource(resID);
        ball.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetCounter() {
        // Only hides the overlay; the same view is reused, and the next commitSucceed gives it the
        // new image.
        ball.setVisibility(View.INVISIBLE);
    }
}
