/*
 * Each test builds results for a table number, gives them to a row panel, the results list or the
 * lobby strip, and reads back the text, text colour or pixel colour each shown row or cell ends up
 * with. The table number decides which game's layout is used, so a test can reuse one view for
 * several games by calling show again. Image checks sample one pixel with alpha masked off and
 * compare it to a plain RGB value.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.results.ResultsListView;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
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

import static org.junit.Assert.assertEquals;

/** The result strips and lists of the games without a road. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultsStripsTest {
    private Context context;

    @Before
    public void setUp() {
        // Set before any panel is built, so code reading Configuration's display metrics sees the
        // xhdpi screen given by the class's qualifiers.
        context = RuntimeEnvironment.getApplication();
        Configuration.displayMetrics = context.getResources().getDisplayMetrics();
    }

    private static RoundResults<GameResult> results(int table, GameResult... list) {
        // The table number picks the game that the panels draw for these results.
        RoundResults<GameResult> results = new RoundResults<>();
        results.table = table;
        // Copying into an ArrayList makes the value list growable, which the fixed-size list from
        // Arrays.asList is not.
        results.value = new ArrayList<>(Arrays.asList(list));
        return results;
    }

    private static RouletteResult roulette(String number) {
        // The roulette list shows the shoe and round as its round label, so shoe 1 and round 4
        // read back as "1-4".
        RouletteResult result = new RouletteResult(number);
        result.cards = number;
        result.shoe = 1;
        result.round = 4;
        return result;
    }

    /** The colour at the middle of the image an ImageView shows. */
    private static int imageColor(View row, int id) {
        // The casts assume the ImageView holds a BitmapDrawable and throw ClassCastException
        // otherwise; the pixel is taken at the bitmap's centre.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap();
        // Masking with 0xffffff drops alpha so the colour compares equal to plain RGB literals
        // such as 0xFB8C00.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowPanelShowsTheDiceAndTotals() {
        // Table 5 is sic bo.
        RowResultsPanel panel = new RowResultsPanel(context, null);
        // The dice 2, 4 and 5 sum to 11, the total the first row shows; the triple 3 3 3 is the
        // second row.
        panel.show(results(5, new SicboResult("245"), new SicboResult("333")));

        assertEquals(2, panel.historiesList.getChildCount());
        View first = panel.historiesList.getChildAt(0);
        assertEquals("11", text(first, R.id.total_label));
        assertEquals(0xFB8C00, imageColor(first, R.id.dice1)); // sicbo_dice2
        TextView triple = (TextView) panel.historiesList.getChildAt(1).findViewById(R.id.total_label);
        // A triple's total is written in the tie colour, read from the same resource the app uses.
        assertEquals(context.getResources().getColor(R.color.tie), triple.getCurrentTextColor());
    }

    @Test
    public void resultsListShowsNumbersHandsFansAndBalls() {
        ResultsListView list = new ResultsListView(context, null);

        // Table 6 is roulette: each number in its colour's column.
        list.show(new GameResult[]{roulette("17"), roulette("0"), roulette("32")}, 6);
        // The adapter builds each row fresh from a null convertView, so rows are checked without
        // laying out the list itself.
        View black = list.getAdapter().getView(0, null, list);
        assertEquals("1-4", text(black, R.id.round_label));
        assertEquals("17", text(black, R.id.black_label));
        // Only the column of the number's colour gets text; the other columns stay empty.
        assertEquals("", text(black, R.id.red_label));
        assertEquals("0", text(list.getAdapter().getView(1, null, list), R.id.green_label));
        assertEquals("32", text(list.getAdapter().getView(2, null, list), R.id.red_label));

        // Table 8 is three pictures: player 2 won with three pictures, player 1 lost on 6, player 3
        // tied on 7.
        ThreepicturesResult hands = new ThreepicturesResult("010001010");
        hands.cards = "hahjh5#sjsqsk#d5d2dt#c3c4ct";
        // show replaces the list's results and switches its layout to table 8, so position 0 is
        // now this single hand.
        list.show(new GameResult[]{hands}, 8);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("6\u00A0Point (1\u00A0Pic)", text(row, R.id.player1));
        assertEquals("3 Pictures", text(row, R.id.player2));
        assertEquals("7\u00A0Point", text(row, R.id.dealer));
        assertEquals(context.getResources().getColor(R.color.banker), ((TextView) row.findViewById(R.id.player1)).getCurrentTextColor());
        assertEquals(context.getResources().getColor(R.color.player), ((TextView) row.findViewById(R.id.player2)).getCurrentTextColor());

        // Table 15 is fan tan: fan 3 and the bead total.
        FantanResult fantan = new FantanResult("0100100010100000100000010");
        fantan.cards = "hkhkhkhkhkhkhahahah2h2h2";
        // The same list now shows one fan tan result laid out for table 15.
        list.show(new GameResult[]{fantan}, 15);
        row = list.getAdapter().getView(0, null, list);
        assertEquals("87", text(row, R.id.element_label));
        assertEquals(0x007236, imageColor(row, R.id.dice)); // fantan_num3

        // Table 12 is tambola: ball 13 is water.
        list.show(new GameResult[]{new TambolaResult("13")}, 12);
        row = list.getAdapter().getView(0, null, list);
        assertEquals("Water", text(row, R.id.element_label));
        assertEquals(0x1E88E5, imageColor(row, R.id.dice)); // tambola_num13_small
    }

    @Test
    public void lobbyStripDrawsACellPerResult() {
        LobbyRowResultsPanel panel = new LobbyRowResultsPanel(context, null);
        FantanResult fantan = new FantanResult("0100100010100000100000010");
        fantan.cards = "hkhkhkhkhkhkhahahah2h2h2";
        ThreepicturesResult hands = new ThreepicturesResult("010001010");
        hands.cards = "hahjh5#sjsqsk#d5d2dt#c3c4ct";
        RoundResults[] tables = {
                results(6, roulette("17"), roulette("0")),
                results(15, fantan),
                results(8, hands),
                results(5, new SicboResult("126")),
        };
        // The first image of each cell: roulette 17 black, zero green, fan 3 green; three
        // pictures draws text only; sic bo's top die is drawn half a die in.
        int[][] expected = {{0x202020, 0x007236}, {0x007236}, {-1}, {0xE53935}};
        // expected[t] holds one colour per result of tables[t]; -1 marks a cell whose pixel is not
        // checked, as three pictures draws only text.
        for (int t = 0; t < tables.length; t++) {
            panel.show(tables[t]);
            // One child per result: two for roulette, one for each other table.
            assertEquals(expected[t].length, panel.historiesList.getChildCount());
            for (int i = 0; i < expected[t].length; i++) {
                View cell = panel.historiesList.getChildAt(i);
                // Measuring with 0 for both specs leaves each cell unconstrained, so it takes the
                // size its own content asks for.
                cell.measure(0, 0);
                Bitmap bitmap = Bitmap.createBitmap(cell.getMeasuredWidth(), cell.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                cell.draw(new Canvas(bitmap));
                if (expected[t][i] != -1) {
                    // Sic bo is sampled at a 15 dp scale, the others at 30 dp; size is that length
                    // in pixels.
                    int size = Configuration.toPixels(t == 3 ? 15 : 30);
                    // For 30 dp images x = size / 2 is the image centre; for sic bo x = size lands
                    // 15 dp in, with y = size / 2 in both cases.
                    int x = t == 3 ? size : size / 2;
                    assertEquals(expected[t][i], bitmap.getPixel(x, size / 2) & 0xffffff);
                }
            }
        }
    }
}
