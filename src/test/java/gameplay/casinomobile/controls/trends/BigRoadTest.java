package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The big road (trend type 1) of baccarat results, laid out and drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BigRoadTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Configuration.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /** B banker, P player, T tie, oldest first. */
    private static ArrayList<GameResult> results(String road) {
        ArrayList<GameResult> list = new ArrayList<>();
        for (char c : road.toCharArray()) {
            list.add(new BaccaratResult(c == 'B' ? "100000000" : c == 'P' ? "010000000" : "001000000"));
        }
        return list;
    }

    /** "column,row" of each placed cell, in road order. */
    private static List<String> cells(Trend trend) {
        final List<String> cells = new ArrayList<>();
        trend.forEach((line, item, column, row) -> cells.add(column + "," + row));
        return cells;
    }

    private static Bitmap draw(View board, int width, int height) {
        board.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, board.getMeasuredWidth(), board.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(board.getMeasuredWidth(), board.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean near(int pixel, int color) {
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40
                && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    @Test
    public void lobbyBoardDrawsTheBigRoad() {
        RoundResults<GameResult> results = new RoundResults<>();
        results.table = 1;
        results.value = results("TBBTBBBBBPPB");

        LobbyTrendsPanel panel = new LobbyTrendsPanel(context, null);
        panel.show(results);

        // 240 px high: 40 px cells. Column 0 holds six bankers, the seventh turns right at the floor.
        Bitmap bitmap = draw(panel.trendBoard, 400, 240);
        int red = 0xffd60300;
        int blue = 0xff0071b9;
        assertTrue(near(bitmap.getPixel(20, 3), red));        // (0,0) banker ring
        assertTrue(near(bitmap.getPixel(20, 200 + 3), red));  // (0,5)
        assertTrue(near(bitmap.getPixel(60, 200 + 3), red));  // (1,5) the tail
        assertTrue(near(bitmap.getPixel(60, 3), blue));       // (1,0) player opens the next column
        assertTrue(near(bitmap.getPixel(60, 40 + 3), blue));  // (1,1)
        assertTrue(near(bitmap.getPixel(100, 3), red));       // (2,0) banker again
        assertTrue(!near(bitmap.getPixel(100, 40 + 3), red)); // (2,1) empty

        // The leading tie and the tie after the second banker are counted on the two first cells.
        assertEquals(1, results.value.get(1).greenCount());
        assertEquals(1, results.value.get(2).greenCount());
    }

    @Test
    public void tiesAtTheStartOfAShoeCountOnTheFirstWinner() {
        ArrayList<GameResult> road = results("TTBT");
        TrendsCalculator.evaluate(TrendsCalculator.BIG_ROAD, road);
        Trend trend = TrendsCalculator.evaluate(TrendsCalculator.BIG_ROAD, road);
        assertEquals(Arrays.asList("0,0"), cells(trend));
        // Counted once, though evaluated twice.
        assertEquals(3, road.get(2).greenCount());

        // With no winner yet, the first tie takes the first cell and carries the count.
        ArrayList<GameResult> ties = results("TT");
        trend = TrendsCalculator.evaluate(TrendsCalculator.BIG_ROAD, ties);
        assertEquals(Arrays.asList("0,0"), cells(trend));
        assertEquals(2, ties.get(0).greenCount());
    }

    @Test
    public void aStreakTurnsRightAtTheFloor() {
        Trend trend = TrendsCalculator.evaluate(TrendsCalculator.BIG_ROAD, results("BBBBBBBBP"));
        assertEquals(Arrays.asList("0,0", "0,1", "0,2", "0,3", "0,4", "0,5", "1,5", "2,5", "1,0"), cells(trend));
        assertEquals(3, trend.column());
    }

    @Test
    public void aStreakTurnsRightAboveAUsedCell() {
        // The banker tail runs along row 5 under column 1, so the players turn at row 4.
        Trend trend = TrendsCalculator.evaluate(TrendsCalculator.BIG_ROAD, results("BBBBBBBBPPPPPP"));
        assertEquals(Arrays.asList("1,0", "1,1", "1,2", "1,3", "1,4", "2,4"), cells(trend).subList(8, 14));
    }

    @Test
    public void toggleSwitchesTheGamePanelToTheBeadRoad() {
        RoundResults<GameResult> results = new RoundResults<>();
        results.table = 1;
        results.value = results("TBP");
        TrendsPanel panel = new TrendsPanel(context, null);
        panel.show(results);
        assertEquals(2, panel.trendBoard.mTrend.column());

        panel.toggleTrendIcon.performClick();
        // Every result has its own cell, ties included, down the first column.
        Trend bead = panel.trendBoard.mTrend;
        assertEquals(Arrays.asList("0,0", "0,1", "0,2"), cells(bead));
        // The game board keeps its own 60 dp (120 px) height in portrait: 20 px cells. Discs are
        // read left of the letter written in them.
        Bitmap bitmap = draw(panel.trendBoard, 400, 240);
        assertTrue(near(bitmap.getPixel(3, 10), 0xff007236));
        assertTrue(near(bitmap.getPixel(3, 20 + 10), 0xffd60300));
        assertTrue(near(bitmap.getPixel(3, 40 + 10), 0xff0071b9));
    }
}
