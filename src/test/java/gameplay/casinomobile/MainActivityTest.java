/*
 * End-to-end Robolectric tests that drive the app from the splash screen through login into
 * MainActivity, talking to a StandInServer that each test starts on two local ports and stops
 * afterwards. signIn chains the activities: it takes the intent each one starts and builds the
 * next activity from it, then keeps the main screen's controller so tests can recreate or destroy
 * it. The private helpers walk the UI step by step: enterTable goes from the casino button to a
 * table and its first matching limit, bet places and confirms one chip once betting opens, and
 * settledBet waits out a whole round so history and report have a settled bet to show. Server
 * replies arrive on background threads, so waits go through Waiting.waitFor, while idle only runs
 * work already queued on the main looper.
 */
package gameplay.casinomobile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.RulesFragment;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.LobbyLimitSelector;
import gameplay.casinomobile.controls.lobby.LobbyTable;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.LobbyTableLimit;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import standin.StandInServer;

import static gameplay.casinomobile.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test starts its own server in startServer and stops it in stopServer, which frees the
     * ports for the next test.
     */
    private StandInServer server;
    /**
     * Null until signIn sets it; tests use it to recreate or destroy the main screen, after which
     * get returns the new instance.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void startServer() throws Exception {
        // These are static server settings, so they are set before start; a 3-second betting
        // window keeps round-based waits inside waitFor's 15-second limit.
        StandInServer.betSeconds = 3;
        StandInServer.tickMillis = 300;
        StandInServer.stepMillis = 100;
        // The first port serves HTTP, as the token request in signInElsewhere shows, and the
        // second is the socket that takes the auth message.
        server = StandInServer.start(18080, 18081);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The program's way in: splash, login with the stand-in account, then the main screen. */
    private MainActivity signIn() {
        // setup runs the activity through create, start and resume; the splash opens login only
        // after its own loading, so the next line polls for the started intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        waitFor("login", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // Building login from the splash's own intent gives it whatever extras the splash put
        // there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((TextView) login.findViewById(R.id.usernameInput)).setText("player1");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("secret1");
        login.findViewById(R.id.loginButton).performClick();
        // The main screen intent appears only once the login reply has come back from the server.
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Kept in the field so later steps can recreate, pause or destroy this same activity.
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        return mainController.get();
    }

    /** A second device signs in with the same account. */
    private static void signInElsewhere() throws Exception {
        // Gets a token for the same account over HTTP, then authenticates a second socket with it,
        // so the server sees two sessions for one account.
        String token = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:18080/token")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"player1\",\"password\":\"secret1\",\"operator\":\"W88\"}")).build())
                .execute().body().string();
        Socket other = new Socket("127.0.0.1", 18081);
        OutputStream out = other.getOutputStream();
        // One JSON auth message carrying the token, ended by a newline.
        out.write(("{\"type\":\"auth\",\"content\":{\"token\":\"" + token + "\"}}\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** From the main lobby through the casino lobby to the live tables the stand-in runs. */
    @Test
    public void theLiveLobbyListsTheRunningTablesOfItsFirstTab() {
        MainActivity main = signIn();
        // Each click is followed by an idle so the fragment change it queues is committed before
        // the next view is looked up.
        main.findViewById(R.id.casino).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.studio2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = (GridView) main.findViewById(R.id.tableGrid);
        // The grid's adapter is filled from server data that comes in off the main thread.
        waitFor("tables", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // The first tab's tables, in its order; the stand-in runs them all.
        long[] listed = new long[grid.getAdapter().getCount()];
        // Item ids are table numbers, the same ids enterTable matches against.
        for (int i = 0; i < listed.length; i++) listed[i] = grid.getAdapter().getItemId(i);
        assertEquals("[61, 613, 51, 66, 57, 1, 4, 5]", Arrays.toString(listed));
        // The first cell's countdown becomes visible only once the table's round timing reaches
        // the client, so it is polled as well.
        waitFor("a countdown", () -> ((LobbyTable) grid.getChildAt(0)).countdown.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDuplicateLoginSendsThisDeviceBackToLogin() throws Exception {
        MainActivity main = signIn();

        // The second session makes this device show the login_duplicated alert.
        signInElsewhere();
        waitFor("alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.login_duplicated), shadowOf(alert).getMessage().toString());
        // Confirming the alert starts LoginActivity and finishes the main screen; both are checked
        // after the looper runs the click's work.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, main.isFinishing());
    }

    /**
     * The signed-in user; server messages update its balance and currentGame, which the waits
     * below poll.
     */
    private static User player(MainActivity main) {
        return main.mPlayer;
    }

    private static Fragment top(MainActivity main) {
        // The fragment currently filling the main container tells which screen is showing.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle() {
        // Runs only what is already queued on the main looper; no real time passes, unlike
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view) {
        // A down and an up at the same point and time, for views that react to touch events rather
        // than clicks; idle then runs what the tap queued.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Through the casino lobby to the live tables, a tap on the table and the first limit of its selector. */
    private static void enterTable(MainActivity main, int table) {
        // Precondition: the table must be listed in the first tab's grid, since the search loop
        // below stops only on a match.
        main.findViewById(R.id.casino).performClick();
        idle();
        main.findViewById(R.id.studio2).performClick();
        idle();
        GridView grid = (GridView) main.findViewById(R.id.tableGrid);
        waitFor("tables", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        int position = 0;
        while (grid.getAdapter().getItemId(position) != table) position++;
        // The id argument is the table number; the click opens the limit selector, which pickLimit
        // then handles.
        grid.performItemClick(grid.getChildAt(position), position, table);
        pickLimit(main, table);
    }

    /** The first limit of the table's selector, then the table. */
    private static void pickLimit(MainActivity main, int table) {
        // The selector is a fragment found by its tag and may come up only after a server reply,
        // hence the wait.
        waitFor("limits", () -> main.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector") != null);
        ListView limits = ((LobbyLimitSelector) main.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector")).betTypeLimits;
        // Takes the first limit row of this table; as in enterTable, the loop stops only on a
        // matching row.
        int row = 0;
        while (((LobbyTableLimit) limits.getItemAtPosition(row)).table != table) row++;
        limits.performItemClick(null, row, 0);
        User player = player(main);
        // Done when a GameFragment is on top and the user's current game is this table.
        waitFor("the table", () -> top(main) instanceof GameFragment && player.currentGame != null
                && player.currentGame.tableId == table);
    }

    /** A chip on the spot while betting is open, then confirm. */
    private static void bet(MainActivity main, int spot) {
        User player = player(main);
        // Chips are taken only while the round's status is START_BET, so the tap waits for it.
        waitFor("betting", () -> player.currentGame.status == GameInfo.START_BET);
        touch(main.findViewById(spot));
        main.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /** Bets on player at table 1 and waits until the round has paid it; returns the stake and the win/lose. */
    private static BigDecimal[] settledBet(MainActivity main) {
        User player = player(main);
        enterTable(main, 1);
        BigDecimal before = player.balance;
        bet(main, R.id.bet_player);
        // The stake is taken off the balance once the bet is accepted, so a drop marks it as
        // placed.
        waitFor("the bet taken", () -> player.balance.compareTo(before) < 0);
        BigDecimal staked = player.balance;
        // Status leaving START_BET and coming back marks one full round; the next round's opening
        // is taken as the point by which this bet's payout has reached the balance.
        waitFor("the round settled", () -> player.currentGame.status != GameInfo.START_BET);
        waitFor("the next round", () -> player.currentGame.status == GameInfo.START_BET);
        // Example: a balance of 10000 and one chip of 10 leave 9990, so the stake is 10; if the
        // round pays 20 the balance ends at 10010 and win/lose is 10, while a loss gives -10 and a
        // tie 0.
        return new BigDecimal[]{before.subtract(staked), player.balance.subtract(before)};
    }

    private static void pickMenuRow(MainActivity main, int row) {
        // Every row passed here is expected to close the menu again, as the assert checks.
        main.openMenu();
        main.findViewById(row).performClick();
        idle();
        assertFalse(main.isMenuOpen());
    }

    private static void pickDate(MainActivity main, DateField field, int year, int month, int day) {
        // The field's click opens a DatePickerDialog, taken as the latest dialog; updateDate's
        // month is zero-based, as in Android's DatePicker.
        field.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theSideMenuHighlightsTheTableAndChangesOrLeavesIt() {
        MainActivity main = signIn();
        enterTable(main, 1);

        // A swipe from the left edge opens it as the game's Menu button does.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 300, 0));
        // The press is two pixels from the left edge and the move ends far to the right at the
        // same height.
        main.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
        assertTrue(main.isMenuOpen());
        // Back closes the open menu first.
        main.onBackPressed();
        assertFalse(main.isMenuOpen());
        main.findViewById(R.id.btn_menu).performClick();
        idle();
        assertTrue(main.isMenuOpen());
        ListView tables = (ListView) main.findViewById(R.id.table_list);
        // Row 0 is the lobby entry used further down, so the search for table 1's row starts at 1.
        int position = 1;
        while ((Integer) tables.getAdapter().getItem(position) != 1) position++;
        View row = tables.getAdapter().getView(position, null, tables);
        // The current table's row is marked by this label background colour.
        assertEquals(0xFF3AC2FF, ((ColorDrawable) row.findViewById(R.id.label).getBackground()).getColor());

        int dragonTiger = 1;
        while ((Integer) tables.getAdapter().getItem(dragonTiger) != 4) dragonTiger++;
        // Picking another table's row closes the menu and switches the game to table 4.
        tables.performItemClick(null, dragonTiger, dragonTiger);
        assertFalse(main.isMenuOpen());
        User player = player(main);
        waitFor("the other table", () -> top(main) instanceof GameFragment && player.currentGame != null
                && player.currentGame.tableId == 4);

        main.findViewById(R.id.btn_menu).performClick();
        // Row 0 leaves the table for the lobby.
        tables.performItemClick(null, 0, 0);
        idle();
        assertTrue(top(main) instanceof LobbyFragment);

        // A page's title bar opens the menu too.
        pickMenuRow(main, R.id.menu_deposit);
        // The deposit page has its own action bar, and its menu button is looked up inside that
        // bar.
        main.findViewById(R.id.actionbar).findViewById(R.id.btn_menu).performClick();
        idle();
        assertTrue(main.isMenuOpen());
    }

    @Test
    public void aTableRowOfTheSideMenuInTheMainLobbyOpensThatTablesLimitChoice() {
        MainActivity main = signIn();
        main.openMenu();
        ListView tables = (ListView) main.findViewById(R.id.table_list);
        int position = 1;
        while ((Integer) tables.getAdapter().getItem(position) != 4) position++;
        // From the main lobby, a table row opens that table's limit selector over the
        // LobbyFragment instead of entering the table.
        tables.performItemClick(null, position, position);
        assertTrue(top(main) instanceof LobbyFragment);
        // A choice that the system re-creates still lists that table's limits.
        waitFor("limits", () -> main.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector") != null);
        // recreate replaces the activity; pickLimit runs on the new instance from get and must
        // still find the selector and its rows for table 4.
        mainController.recreate();
        pickLimit(mainController.get(), 4);
    }

    @Test
    public void betHistoryListsTheSettledBetAndItsSingleBets() {
        MainActivity main = signIn();
        // Index 1 is the win/lose; index 0, the stake, is not used here.
        BigDecimal winLose = settledBet(main)[1];

        pickMenuRow(main, R.id.menu_history);
        ListView list = (ListView) main.findViewById(R.id.histories);
        // Exactly one row: the round settled just above.
        waitFor("histories", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // Both sides format with the app's currencyFormatter, so the text must match exactly.
        assertEquals(Configuration.currencyFormatter.format(winLose), ((DecimalField) row.findViewById(R.id.win_lose)).getText().toString());

        // Opening the row loads its single bets: a header row plus the one bet.
        list.performItemClick(row, 0, 0);
        ListView bets = (ListView) main.findViewById(R.id.bundle_results);
        waitFor("single bets", () -> bets.getAdapter() != null && bets.getAdapter().getCount() == 2); // header and one bet

        // A second search within five seconds sends nothing, so the button stays enabled.
        View search = main.findViewById(R.id.btn_search);
        search.performClick();
        assertTrue(search.isEnabled());

        DateField start = (DateField) main.findViewById(R.id.start_date);
        DateField end = (DateField) main.findViewById(R.id.end_date);
        // Month arguments are zero-based; the label shows the picked date.
        pickDate(main, start, 2026, 0, 1);
        assertEquals("01/01/2026", start.label.getText().toString());
        pickDate(main, end, 2026, 0, 8);
        // An end seven days after the start is refused with the search_period_error toast.
        search.performClick();
        assertEquals(main.getString(R.string.search_period_error), ShadowToast.getTextOfLatestToast());
        // Reset so the next check sees only toasts from the next search.
        ShadowToast.reset();
        // An end before the start gets the same toast.
        pickDate(main, end, 2025, 11, 31);
        search.performClick();
        assertEquals(main.getString(R.string.search_period_error), ShadowToast.getTextOfLatestToast());
        // Five days across the month's end are a valid range.
        ShadowToast.reset();
        pickDate(main, start, 2025, 11, 29);
        pickDate(main, end, 2026, 0, 2);
        search.performClick();
        // showedToast looks at the toasts shown since the reset, so this proves no
        // search_period_error appeared.
        assertFalse(ShadowToast.showedToast(main.getString(R.string.search_period_error)));

        // Re-created by the system on the single bets, the header still turns back to the list.
        mainController.recreate();
        // The old reference points at the destroyed activity, so the new one is taken from the
        // controller.
        main = mainController.get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.histories_pager);
        // Page 1 holds the single bets; a click on its header must turn the pager back to page 0,
        // the list.
        pager.setCurrentItem(1);
        main.findViewById(R.id.detail_header).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theReportSumsThePlayersSettledBets() {
        MainActivity main = signIn();
        // Index 0 is the stake and index 1 the win/lose, compared with the report's two totals.
        BigDecimal[] bet = settledBet(main);

        pickMenuRow(main, R.id.menu_report);
        ReportDialog report = (ReportDialog) main.getSupportFragmentManager().findFragmentByTag("report");
        // The report's rows are siblings under start_date's grandparent; the last two hold the bet
        // amount and win/lose totals.
        ViewGroup rows = (ViewGroup) report.getView().findViewById(R.id.start_date).getParent().getParent();
        TextView betAmount = (TextView) rows.getChildAt(rows.getChildCount() - 2).findViewById(R.id.amount);
        TextView winLose = (TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.amount);
        // Totals are filled after the server replies; a non-empty win/lose means they are in.
        waitFor("totals", () -> winLose.length() > 0);
        assertEquals(Configuration.currencyFormatter.format(bet[0]), betAmount.getText().toString());
        assertEquals(Configuration.currencyFormatter.format(bet[1]), winLose.getText().toString());
    }

    @Test
    public void helpShowsOnceAtStartUntilTickedAndRulesAndPayoutPagesOpenAndClose() {
        MainActivity main = signIn();
        // With nothing ticked before, help is the first screen after signing in.
        HelpsFragment help = (HelpsFragment) top(main);
        View page1 = help.getView().findViewById(R.id.page1);
        // A press at x 400 released at x 100 is a swipe to the left, which turns help to page 2.
        page1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 100, 0));
        page1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(View.VISIBLE, help.getView().findViewById(R.id.page2).getVisibility());
        // Ticking the box before closing keeps help from opening at the next start.
        help.getView().findViewById(R.id.doNotShowCheckBox).performClick();
        help.getView().findViewById(R.id.btnClose).performClick();
        idle();
        assertFalse(top(main) instanceof HelpsFragment);
        // The old main screen is destroyed and a new one built, which must open without help.
        mainController.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(top(again) instanceof HelpsFragment);

        // The menu's help row still opens help on demand, and back closes it.
        pickMenuRow(again, R.id.menu_help);
        assertTrue(top(again) instanceof HelpsFragment);
        again.onBackPressed();
        idle();

        pickMenuRow(again, R.id.menu_rules);
        // The rules page loads RULES_URL into its web view.
        assertEquals(Configuration.RULES_URL, shadowOf((WebView) top(again).getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        top(again).getView().findViewById(R.id.btn_close).performClick();
        idle();

        // At table 66 a tap on the logo opens the payout page as a RulesFragment; closing it
        // returns to the game.
        enterTable(again, 66);
        touch(again.findViewById(R.id.fabulous4_logo));
        assertTrue(top(again) instanceof RulesFragment);
        assertEquals(Configuration.PAYOUT_URL, shadowOf((WebView) top(again).getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        top(again).getView().findViewById(R.id.btn_close).performClick();
        idle();
        assertTrue(top(again) instanceof GameFragment);
    }

    @Test
    public void depositShowsTheDepositPageAndLeavesTheBalance() throws Exception {
        MainActivity main = signIn();
        BigDecimal balance = player(main).balance;
        pickMenuRow(main, R.id.menu_deposit);
        assertEquals(Configuration.DEPOSIT_URL, shadowOf((WebView) top(main).getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        // The deposit URL is fetched directly to check that the page reports unpaid; the page text
        // is the failure message if it does not.
        String page = new OkHttpClient().newCall(new Request.Builder().url(Configuration.DEPOSIT_URL).build()).execute().body().string();
        assertTrue(page, page.toLowerCase().contains("unpaid"));
        main.findViewById(R.id.btn_close).performClick();
        // The condition holds at once, so this only runs the main looper's queued work before the
        // balance is read.
        waitFor("balance", () -> true);
        // assertEquals on BigDecimal also compares scale, so the balance must come back unchanged
        // in value and scale.
        assertEquals(balance, player(main).balance);
    }

    @Test
    public void theLeftRightSwitchIsSavedAndRestoredAtTheNextLogin() throws Exception {
        MainActivity main = signIn();
        enterTable(main, 1);
        User player = player(main);
        View switchButton = main.findViewById(R.id.btn_switch);
        // Only an up event is sent, and it is enough to flip the switch.
        switchButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertTrue(player.switchToLeft);
        // The choice is written at once to gameplay.dat in the app's files directory, and the
        // whole file content is compared.
        assertEquals("player1\n\n1", new String(Files.readAllBytes(main.getFileStreamPath("gameplay.dat").toPath()), StandardCharsets.UTF_8));

        // The flag is cleared in memory, then a fresh LoginActivity must read the saved value back
        // into this same user.
        player.switchToLeft = false;
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(player.switchToLeft);
    }

    @Test
    public void aLongTimeWithoutABetEndsTheSessionAndABetRestartsTheSpan() {
        MainActivity main = signIn();
        // A static setting, changed after sign-in and before the table is entered.
        Configuration.LONG_TIME_NO_BET_SECONDS = 60;
        enterTable(main, 1);
        // idleFor moves the looper's clock, so delayed tasks run without real waiting. Example
        // with the 60-second limit: 40 s pass, a bet restarts the span, and 40 s more are still
        // under 60, so no alert shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        bet(main, R.id.bet_player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Another 21 s make 61 s since the bet, past 60, so the long_time_no_bet alert shows;
        // confirming it starts LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.long_time_no_bet), shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
