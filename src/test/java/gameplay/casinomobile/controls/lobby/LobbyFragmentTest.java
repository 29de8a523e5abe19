/*
 * Tests the live lobby by adding LobbyFragment to a TestActivity, connecting its client to a
 * ScriptedGameServer and answering its requests by hand. Setup replies to showlobby with six
 * tables, four of which show on the first tab. The tests push countdown, dealerchanged, history
 * and commitsucceed messages and read the rows' views, drawn pixels and the player's table infos.
 * They switch tabs, then tap tables to check the limits request, the limit dialog's rows and the
 * LimitSelectedEvent posted on the bus. Native graphics mode makes drawing produce real pixels for
 * ring().
 */
package gameplay.casinomobile.controls.lobby;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.TestActivity;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static gameplay.casinomobile.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The live lobby (LobbyFragment) against a scripted game server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LobbyFragmentTest {

    /**
     * Registered on the lobby's bus. It records the connection and every LimitSelectedEvent, in
     * order.
     */
    public static class Posted {
        boolean connected;
        final List<LimitSelectedEvent> limits = new ArrayList<>();

        @Subscribe
        public void connected(ConnectedEvent event) {
            connected = true;
        }

        @Subscribe
        public void limitSelected(LimitSelectedEvent event) {
            limits.add(event);
        }
    }

    private ScriptedGameServer server;
    private final Posted posted = new Posted();
    private Bus bus;
    private User player;
    private TestActivity activity;
    private GridView grid;

    /** Opens the lobby, connects its client and answers the lobby's showlobby request. */
    @Before
    public void openLobby() throws Exception {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        LobbyFragment lobby = LobbyFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        bus = lobby.bus;
        player = lobby.mPlayer;
        bus.register(posted);
        server = new ScriptedGameServer();
        // The client dials first, then the scripted server takes the connection, and later sends
        // and receives go through that connection.
        lobby.client.connect(server.address());
        server.accept();
        waitFor("connected", () -> posted.connected);
        // The request onStart sent went nowhere before the connection; ask again the same way.
        lobby.requestLobby();
        assertEquals("showlobby", server.receive().path("type").asText());

        // 52 is open but not on the first tab; 613 is closed.
        server.send("showlobby", "[{'id':5,'displayStatus':1,'ticks':21,'dealerName':'Bo','dealerPhoto':''},"
                + "{'id':52,'displayStatus':1,'ticks':21,'dealerName':'Cy','dealerPhoto':''},"
                + "{'id':1,'displayStatus':1,'ticks':21,'dealerName':'Di','dealerPhoto':''},"
                + "{'id':613,'displayStatus':0,'ticks':21,'dealerName':'Ed','dealerPhoto':''},"
                + "{'id':61,'displayStatus':1,'ticks':21,'dealerName':'Al','dealerPhoto':''},"
                + "{'id':4,'displayStatus':1,'ticks':21,'dealerName':'Fi','dealerPhoto':''}]");
        grid = (GridView) activity.findViewById(R.id.tableGrid);
        // Four of the six rows: 613 is closed and 52 belongs to another tab.
        waitFor("tables", () -> grid.getAdapter() != null && grid.getChildCount() == 4);
    }

    @After
    public void close() throws Exception {
        bus.unregister(posted);
        server.close();
        // The lobby reply marked table 613 closed, so its status is set back to 1 for later tests.
        Configuration.updateTableStatus(613, 1);
    }

    /**
     * Searches only the grid's laid-out children. A table that is not on screen fails the test
     * here.
     */
    private LobbyTable row(int tableId) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            LobbyTable row = (LobbyTable) grid.getChildAt(i);
            if (row.tableInfo.id == tableId) return row;
        }
        throw new AssertionError("no row for table " + tableId);
    }

    private void tap(int tableId) {
        // Child index 0 is the first visible position, so that position is added to get the
        // adapter position the click needs.
        int position = grid.indexOfChild(row(tableId)) + grid.getFirstVisiblePosition();
        grid.performItemClick(row(tableId), position, grid.getItemIdAtPosition(position));
    }

    /** The ring colour of a big-road cell: 'r' red, 'b' blue, '-' none. */
    private static char ring(View board, int column, int row) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        // The board holds six rows of square cells. The pixel taken is the middle of the cell's
        // width, two pixels below its top edge, where the ring's stroke is. A height of 120 gives
        // cells of 20, so column 1, row 0 is read at (30, 2).
        int cell = board.getHeight() / 6;
        int top = bitmap.getPixel(column * cell + cell / 2, row * cell + 2);
        if (Color.red(top) > 150 && Color.blue(top) < 80) return 'r';
        if (Color.blue(top) > 120 && Color.red(top) < 80) return 'b';
        return '-';
    }

    /**
     * One round result in the form history lists and commitsucceed carries. Only the table and
     * result change.
     */
    private static String result(int table, String result) {
        return "{'table':" + table + ",'roundid':9,'shoe':1,'round':1,'result':'" + result + "','cards':''}";
    }

    @Test
    public void listsOpenTablesInOrderAndKeepsEachRowLive() throws Exception {
        // The rows come in the lobby's order, not the reply's order of 5, 52, 1, 613, 61, 4.
        assertEquals("[61, 1, 4, 5]", Arrays.toString(listed()));
        assertEquals("1 " + activity.getString(R.string.game_baccarat),
                ((TextView) row(1).findViewById(R.id.title)).getText().toString());

        server.send("countdown", "{'table':61,'tick':10}");
        waitFor("countdown", () -> row(61).countdown.getVisibility() == View.VISIBLE);
        // A tick of 0 hides the countdown that tick 10 showed.
        server.send("countdown", "{'table':61,'tick':0}");
        waitFor("countdown hidden", () -> row(61).countdown.getVisibility() == View.GONE);

        server.send("dealerchanged", "{'table':61,'name':'Mia','photo':''}");
        waitFor("dealer", () -> "Mia".equals(findInfo(61).dealerName));

        // Baccarat: banker, banker, player on the big road; a new banker opens a third column.
        server.send("history", "{'table':61,'list':[" + result(61, "100000000") + "," + result(61, "100000000") + ","
                + result(61, "010000000") + "]}");
        View board = row(61).findViewById(R.id.trend_board);
        // Banker rings are red and stack down column 0. The player result opens column 1 in blue,
        // and column 2 stays empty until the next result.
        waitFor("road", () -> ring(board, 1, 0) == 'b');
        assertEquals('r', ring(board, 0, 0));
        assertEquals('r', ring(board, 0, 1));
        assertEquals('-', ring(board, 2, 0));
        server.send("commitsucceed", result(61, "100000000"));
        waitFor("new result on the road", () -> ring(board, 2, 0) == 'r');

        // Sicbo: a strip of results, the new one added.
        server.send("history", "{'table':5,'list':[" + result(5, "136") + "," + result(5, "222") + "," + result(5, "456") + "]}");
        LinearLayout strip = (LinearLayout) row(5).findViewById(R.id.historiesList);
        // The sicbo row shows one strip entry for each history result, and each commitsucceed adds
        // one more.
        waitFor("results", () -> strip.getChildCount() == 3);
        server.send("commitsucceed", result(5, "123"));
        waitFor("new result", () -> strip.getChildCount() == 4);
        // Drawing the row loads the dice images by name, which fails if one is missing.
        row(5).draw(new Canvas(Bitmap.createBitmap(row(5).getWidth(), row(5).getHeight(), Bitmap.Config.ARGB_8888)));

        // A row inflated from a layout has no table yet and takes the baccarat row's views.
        LobbyTable inflated = new LobbyTable(activity, Robolectric.buildAttributeSet().build());
        assertNotNull(inflated.findViewById(R.id.trends_panel));
    }

    /**
     * Takes the ids from the adapter rather than from the children, so rows off screen are counted
     * too.
     */
    private long[] listed() {
        long[] ids = new long[grid.getAdapter().getCount()];
        for (int i = 0; i < ids.length; i++) ids[i] = grid.getAdapter().getItemId(i);
        return ids;
    }

    /** A tab shows its own tables, in its order, and stays chosen when the lobby is sent again. */
    @Test
    public void tabKeepsItsTablesAcrossALobbyRefresh() throws Exception {
        View baccarat = activity.findViewById(R.id.btn1);
        // The tab reacts to touch events, so it is driven with a down and an up rather than a
        // click.
        baccarat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        baccarat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("[61, 52, 1]", Arrays.toString(listed()));
        // The chosen tab is fully opaque and the others are at half alpha.
        assertEquals(1f, baccarat.getAlpha(), 0);
        assertEquals(0.5f, activity.findViewById(R.id.btn0).getAlpha(), 0);

        server.send("showlobby", "[{'id':1,'displayStatus':1,'ticks':21,'dealerName':'Di','dealerPhoto':''},"
                + "{'id':2,'displayStatus':1,'ticks':21,'dealerName':'Gu','dealerPhoto':''},"
                + "{'id':5,'displayStatus':1,'ticks':21,'dealerName':'Bo','dealerPhoto':''}]");
        // In the new reply, 1 and 2 belong to the baccarat tab and 5 does not. The count of 2
        // shows the tab stayed chosen.
        waitFor("refreshed", () -> listed().length == 2);
        assertEquals("[1, 2]", Arrays.toString(listed()));
    }

    private TableInfo findInfo(int id) {
        for (TableInfo info : player.tableInfos) if (info.id == id) return info;
        return null;
    }

    @Test
    public void tableTapAsksForLimitsAndThePickedLimitIsPosted() throws Exception {
        tap(1);
        // Tapping table 1 asks for the limits of table 1 and of table 101 in one request.
        assertEquals("{\"type\":\"limits\",\"content\":{\"tables\":[1,101]}}", server.receive().toString());
        server.send("limits", "[{'table':1,'limits':[{'id':11,'min':10,'max':1000,'chips':[10,100]}]},"
                + "{'table':101,'limits':[{'id':111,'min':20,'max':2000,'chips':[20,200]}]}]");
        waitFor("limit dialog", () -> selector() != null && selector().betTypeLimits != null);

        ListView list = selector().betTypeLimits;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LobbyTableLimit item = (LobbyTableLimit) list.getAdapter().getItem(i);
            rows.add(item.table + ":" + item.code + ":"
                    + ((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
        String super98 = activity.getString(R.string.game_super98);
        // Header rows carry table and code -1. The super98 section (101) comes before the baccarat
        // one (1), so limit 11 sits at position 3.
        assertEquals(Arrays.asList(
                "-1:-1:" + super98 + " " + activity.getString(R.string.no_commission_baccarat),
                "101:111:20 - 2,000",
                "-1:-1:" + activity.getString(R.string.game_baccarat) + " " + activity.getString(R.string.commission_baccarat),
                "1:11:10 - 1,000"), rows);

        // Picking limit 11 posts one LimitSelectedEvent for table 1 and closes the dialog.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.limits.size());
        assertEquals(11, posted.limits.get(0).limitId);
        assertEquals(1, posted.limits.get(0).tableId);
        assertNull(selector());

        // A regular table whose limit is already chosen goes straight on.
        TableLimit stored = new TableLimit();
        stored.table = 4;
        Limit limit = new Limit();
        limit.id = 41;
        stored.limits = new ArrayList<>(Arrays.asList(limit));
        player.storeTableLimits(stored);
        // Table 4 has stored limits and a chosen limit 41, so the tap needs neither a request nor
        // a dialog.
        player.storeSelectedLimitId(4, 41);
        tap(4);
        assertEquals(2, posted.limits.size());
        assertEquals(41, posted.limits.get(1).limitId);
        assertEquals(4, posted.limits.get(1).tableId);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(selector());
        assertFalse(server.hasRequest());
    }

    @Test
    public void aLimitChoiceClosedWithBackLetsTheNextTableOpenItsOwn() throws Exception {
        tap(5);
        assertEquals("limits", server.receive().path("type").asText());
        server.send("limits", "[{'table':5,'limits':[{'id':51,'min':10,'max':1000,'chips':[10,100]}]}]");
        waitFor("limit dialog", () -> selector() != null && selector().betTypeLimits != null);
        // Back closes the dialog without posting a limit, so only the second table's choice shows
        // up below.
        selector().getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(selector());

        tap(4);
        assertEquals("limits", server.receive().path("type").asText());
        server.send("limits", "[{'table':4,'limits':[{'id':41,'min':10,'max':1000,'chips':[10,100]}]}]");
        waitFor("second limit dialog", () -> selector() != null && selector().betTypeLimits != null);
        ListView list = selector().betTypeLimits;
        // Position 1 holds table 4's only limit, 41, as the asserts below confirm.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, posted.limits.size());
        assertEquals(41, posted.limits.get(0).limitId);
        assertEquals(4, posted.limits.get(0).tableId);
    }

    private LobbyLimitSelector selector() {
        // Looked up by tag. It is null once the dialog is dismissed.
        return (LobbyLimitSelector) activity.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector");
    }
}
