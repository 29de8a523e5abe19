package gameplay.casinomobile.controls;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ToolTip;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The controls every table has beside its bets: the table jump panel, the quick-jump buttons and the video buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class TableControlsTest {
    private GameTables tables;

    @Before
    public void signIn() throws Exception {
        tables = GameTables.start("player1", "secret1");
    }

    @After
    public void stop() {
        tables.stop();
        // The first test sets table 59 to status 0 through a static call, so the change would
        // outlive the test without this.
        Configuration.updateTableStatus(59, 1);
    }

    /**
     * A down and an up at (1, 1), then an idle so the work the control posts has run before the
     * asserts.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the adapter's item ids, so the list holds every item the grid is given, drawn or not.
     */
    private static List<Long> listed(GridView grid) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) ids.add(grid.getAdapter().getItemId(i));
        return ids;
    }

    /**
     * Read through tables.fragment each time, because a table change puts a new fragment there.
     */
    private Game game() {
        return tables.fragment.mGame;
    }

    /**
     * The jump panel lists a tab's open tables and a tap changes table; the quick-jump buttons hold
     * the tables played and change table, the current one's (also on a turbo table) does nothing;
     * the panel's exit goes to the lobby.
     */
    @Test
    public void jumpPanelAndQuickJumpChangeTables() {
        // With 59 at status 0, the first tab's list checked below has no 59.
        Configuration.updateTableStatus(59, 0);
        tables.open(613);
        tables.next("lastround");
        GameFragment turbo = tables.fragment;
        // On a turbo table, tapping its own quick-jump button keeps the same fragment.
        game().tableQuickJump.table1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(turbo, tables.fragment);

        // On a table, exit to lobby first shows the jump panel rather than leaving.
        game().rightPanel.btnExitToLobby.performClick();
        TableJump jump = game().tableJump;
        assertEquals(View.VISIBLE, jump.getVisibility());
        assertEquals("[61, 613, 51, 52, 53, 57, 223, 1, 2, 3, 7]", listed(jump.tableGrid).toString());
        touch(jump.findViewById(R.id.btn2));
        assertEquals("[55, 5, 15, 9]", listed(jump.tableGrid).toString());
        // Position 2 of [55, 5, 15, 9] is table 15, given as the item id as well.
        jump.tableGrid.performItemClick(null, 2, 15);
        tables.next("lastround");
        assertTrue(game() instanceof FantanGame);

        TableQuickJump quick = game().tableQuickJump;
        // After 613 and 15 were played, the first button shows "63" and leads back to 613, as
        // checked below. Only two tables were played, so the third button is hidden.
        assertEquals("63", quick.table1.getText().toString());
        assertEquals("15", quick.table2.getText().toString());
        assertEquals(View.GONE, quick.table3.getVisibility());
        quick.table1.performClick();
        tables.next("lastround");
        assertEquals(613, game().getGameInfo().tableId);

        game().rightPanel.btnExitToLobby.performClick();
        game().tableJump.btnExit.performClick();
        assertTrue(tables.exited);
        GameTables.waitFor("exit", () -> tables.sent("exit").toString().endsWith("{\"table\":613}]"));
    }

    /** With no stream the tip points at the video button; off, on and refresh show and hide the video and set the button. */
    @Test
    public void videoButtonsTurnTheVideoOffAndOn() {
        tables.open(5);
        tables.next("lastround");
        Game game = game();
        List<String> tips = new ArrayList<>();
        for (int i = 0; i < game.getChildCount(); i++) {
            if (game.getChildAt(i) instanceof ToolTip) tips.add(((ToolTip) game.getChildAt(i)).getText().toString());
        }
        assertEquals("[" + game.getContext().getString(R.string.no_video_tip) + "]", tips.toString());
        assertEquals(View.VISIBLE, game.videoPlayer.getVisibility());
        assertFalse(game.rightPanel.btnVideo.isSelected());

        // The first touch turns the video off: player and video view hidden, button selected, and
        // the player's showVideo cleared.
        touch(game.rightPanel.btnVideo);
        assertEquals(View.INVISIBLE, game.videoPlayer.getVisibility());
        assertEquals(View.INVISIBLE, game.videoPlayer.videoView.getVisibility());
        assertTrue(game.rightPanel.btnVideo.isSelected());
        assertFalse(tables.player.showVideo);

        touch(game.rightPanel.btnVideo);
        assertEquals(View.VISIBLE, game.videoPlayer.getVisibility());
        assertFalse(game.rightPanel.btnVideo.isSelected());
        assertTrue(tables.player.showVideo);

        // Turn it off again, then refresh: the video comes back and the button is cleared as if it
        // had been turned on.
        touch(game.rightPanel.btnVideo);
        game.rightPanel.btnRefresh.performClick();
        assertEquals(View.VISIBLE, game.videoPlayer.getVisibility());
        assertFalse(game.rightPanel.btnVideo.isSelected());
        assertTrue(tables.player.showVideo);
    }
}
