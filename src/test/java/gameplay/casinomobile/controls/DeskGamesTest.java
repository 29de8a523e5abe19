package gameplay.casinomobile.controls;

import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.RouletteNumber;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import standin.StandInServer;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import static gameplay.casinomobile.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tables whose result is shown on a desk (roulette, dice, fan tan, tambola, three pictures), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class DeskGamesTest {
    private GameTables tables;

    @Before
    public void signIn() throws Exception {
        tables = GameTables.start("player1", "secret1");
        // 3.2 s of betting, time enough to place and confirm chips under load.
        StandInServer.tickMillis = 400;
    }

    @After
    public void stop() {
        tables.stop();
    }

    /** Presses and releases a bet spot, found by its bet type as the bet area registers it. */
    private static void tap(Game game, String type) {
        press(((BetAreaOptimize) game.betArea).getBetTypesList().get(type));
    }

    /** Presses and releases a view, as a finger does. */
    private static void press(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Lets the app's delayed work (ubet reports, desk clearing, bead counting) run. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs a check inside the dispatch of the open table's next result, just after GameFragment has shown it: attached after the fragment, it is handed the message after it. */
    public static class AtResult {
        private final int table;
        private final Consumer<Message> check;
        Message commit;

        AtResult(int table, Consumer<Message> check) {
            this.table = table;
            this.check = check;
        }

        @Received
        public void commitsucceed(Message m) {
            if (commit == null && m.tableId() == table) {
                commit = m;
                check.accept(m);
            }
        }
    }

    /** Checks the table as the next result is shown (a new round may follow at once) and returns that result. */
    private Message atResult(Consumer<Message> check) {
        AtResult probe = new AtResult(tables.table, check);
        tables.client.attach(probe);
        waitFor("a result", () -> probe.commit != null);
        tables.client.detach(probe);
        return tables.next("commitsucceed");
    }

    /** The bet types whose spots are lit. */
    private static Set<String> lit(Game game) {
        Set<String> on = new TreeSet<>();
        for (Map.Entry<String, ImageView> e : ((BetAreaOptimize) game.betArea).getBetTypesList().entrySet()) {
            if (e.getValue().isPressed()) on.add(e.getKey());
        }
        return on;
    }

    /** The names of the drawables the image views under view show, in order. */
    private static List<String> images(View view) {
        List<String> names = new ArrayList<>();
        if (view instanceof ImageView && view.getVisibility() == View.VISIBLE && ((ImageView) view).getDrawable() != null) {
            int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (id > 0) names.add(view.getResources().getResourceEntryName(id));
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) names.addAll(images(((ViewGroup) view).getChildAt(i)));
        }
        return names;
    }

    /** The texts of the text views under view. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The newest row of the results list. */
    private static View newestResult(Game game) {
        ListView list = (ListView) game.trendsPanel.findViewById(R.id.histories);
        return list.getAdapter().getView(0, null, list);
    }

    /** Waits for the next round's betting, and lets the game clear the last round's desk, 1.5 s into it. */
    private void betting() {
        tables.next("startbetsucceed");
        later(1500);
    }

    /** Confirms the pending chips and waits for the stand-in to take them. */
    private void confirm(Game game) {
        game.rightPanel.btnConfirm.performClick();
        tables.next("betsucceed");
    }

    /** The round paid what the game's rule gives (the reward, when there is one) and the balance shows it. */
    private void assertPaid(Game game, BigDecimal before, BigDecimal expected) {
        if (expected.signum() > 0) {
            assertEquals(0, expected.compareTo(tables.next("reward").content.get("reward").getDecimalValue()));
        }
        tables.next("balance");
        assertEquals(0, before.add(expected).compareTo(tables.player.balance));
        String shown = ((TextView) game.summary.findViewById(R.id.balance).findViewById(R.id.amount)).getText().toString();
        assertEquals(Configuration.currencyFormatter.format(tables.player.balance), shown);
    }

    /** Roulette: a straight number and red; the chips are reported as ubet while betting; the ball is shown (zero as in the results list), lit and listed; the bets pay 36 and 2 times. */
    @Test
    public void rouletteRound() {
        RouletteGame game = (RouletteGame) tables.open(6).mGame;
        betting();
        tap(game, "17");
        tap(game, "red");
        assertEquals(20, game.summary.getTotalPending().intValue());
        later(1500);
        waitFor("the chips reported as ubet", () -> tables.sent("ubet").toString()
                .matches(".*\\{\"cat\":\\[\"(17\",\"red|red\",\"17)\"\\],\"amount\":\\[10,10\\].*"));
        confirm(game);
        BigDecimal before = tables.player.balance;

        Message commit = atResult(m -> {
            RouletteResult dealt = new RouletteResult(m.content.get("result").asText());
            assertEquals(dealt.zero() ? "[roulette_0_small]" : "[roulette_" + dealt.ball + "_off]", images(game.desk).toString());
            assertTrue(lit(game).contains("" + dealt.ball));
            assertTrue(images(game.betArea).contains("roulette_marker"));
            assertEquals(dealt.red(), lit(game).contains("red"));
            assertTrue(texts(newestResult(game)).contains(" " + dealt.ball + " "));
        });
        RouletteResult dealt = new RouletteResult(commit.content.get("result").asText());
        assertPaid(game, before, BigDecimal.valueOf((dealt.ball == 17 ? 360 : 0) + (dealt.red() ? 20 : 0)));
        ((RouletteNumber) game.desk).show(new RouletteResult("0"));
        assertEquals("[roulette_0_small]", images(game.desk).toString());
    }

    /** The drawables of dice given as digits, e.g. sicbo_dice2 for a 2. */
    private static List<String> dice(String prefix, String digits) {
        List<String> names = new ArrayList<>();
        for (char d : digits.toCharArray()) names.add(prefix + d);
        return names;
    }

    /** Sic Bo (portrait): big and single six; the dice on the desk, big/small/triple lit, the row results; big pays 2, a single 1 + its count. */
    @Test
    public void sicboRound() {
        SicboGame game = (SicboGame) tables.open(5).mGame;
        betting();
        tap(game, "big");
        tap(game, "single_6");
        confirm(game);
        BigDecimal before = tables.player.balance;

        Message commit = atResult(m -> {
            SicboResult dealt = new SicboResult(m.content.get("result").asText());
            assertEquals(dice("sicbo_dice", dealt.result), images(game.desk));
            assertEquals(dealt.big(), lit(game).contains("big"));
            assertEquals(dealt.small(), lit(game).contains("small"));
            assertEquals(dealt.triple(), lit(game).contains("any_triple"));
            assertTrue(lit(game).contains("total_" + dealt.total));
            View row = ((RowResultsPanel) game.trendsPanel).historiesList.getChildAt(0);
            assertEquals(dice("sicbo_dice", dealt.result), images(row));
            assertEquals(dealt.total + " ", texts(row));
        });
        SicboResult dealt = new SicboResult(commit.content.get("result").asText());
        int sixes = dealt.result.length() - dealt.result.replace("6", "").length();
        assertPaid(game, before, BigDecimal.valueOf((dealt.big() ? 20 : 0) + (sixes > 0 ? 10 * (1 + sixes) : 0)));
    }

    /** Color Dice (landscape): small and tie; the dice on the desk, the winning spots lit, the results list; small pays 2, tie 31. */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xhdpi")
    public void colordiceRound() {
        ColordiceGame game = (ColordiceGame) tables.open(9).mGame;
        betting();
        tap(game, "small");
        tap(game, "tie");
        confirm(game);
        BigDecimal before = tables.player.balance;

        Message commit = atResult(m -> {
            ColordiceResult dealt = new ColordiceResult(m.content.get("cards").asText());
            assertEquals(dice("colordice_num", dealt.cards), images(game.desk));
            Set<String> won = new TreeSet<>();
            for (String type : new String[]{"small", "big", "odd", "even", "tie"}) if (dealt.wins(type)) won.add(type);
            assertEquals(won, lit(game));
            View row = newestResult(game);
            assertEquals(dice("colordice_num", dealt.cards), images(row));
            assertEquals(dealt.total + " ", texts(row));
        });
        ColordiceResult dealt = new ColordiceResult(commit.content.get("cards").asText());
        assertPaid(game, before, BigDecimal.valueOf((dealt.small() ? 20 : 0) + (dealt.tie() ? 310 : 0)));
    }

    /** Fan Tan: fan 2 and odd; the beads count the dealt cards, the fan they give is lit and marked, the power-up dice shows; a fan pays 3.85, odd 1.95. */
    @Test
    public void fantanRound() {
        FantanGame game = (FantanGame) tables.open(15).mGame;
        FantanBetArea area = (FantanBetArea) game.betArea;
        betting();
        tap(game, "fan2");
        tap(game, "odd");
        confirm(game);
        BigDecimal before = tables.player.balance;
        int powerup = tables.next("powerup").content.get("value").asInt();

        Message commit = atResult(m -> {
            FantanResult dealt = new FantanResult(m.content.get("result").asText());
            dealt.cards = m.content.get("cards").asText();
            int fan = dealt.getTotalValue() % 4 == 0 ? 4 : dealt.getTotalValue() % 4;
            assertTrue(lit(game).contains("fan" + fan));
            assertEquals(fan % 2 == 1, lit(game).contains("odd"));
            assertTrue(images(area).contains("roulette_marker"));
            assertEquals("[colordice_dice" + powerup + "]", images(area.beadPanel.dice).toString());
            assertEquals(powerup == 8 || powerup == 9, area.fan1Payout.isPressed());
            assertTrue(texts(newestResult(game)).contains(" " + dealt.getTotalValue() + " "));
            // The beads of the last cards are counted 3 s after they were dealt.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        });
        shadowOf(Looper.getMainLooper()).idle();
        FantanResult dealt = new FantanResult(commit.content.get("result").asText());
        dealt.cards = commit.content.get("cards").asText();
        assertEquals("" + dealt.getTotalValue(), area.beadPanel.total_txt.getText().toString());
        int fan = dealt.getTotalValue() % 4 == 0 ? 4 : dealt.getTotalValue() % 4;
        assertPaid(game, before, new BigDecimal(fan == 2 ? "38.5" : "0").add(new BigDecimal(fan % 2 == 1 ? "19.5" : "0")));
    }

    /** Tambola then Three Pictures: the ball or the hands on the desk, the winning spots lit, the results list; an element pays 4.8, small 1.95; a player's win 1.95 (a tie gives the stake back), three pictures 75. */
    @Test
    public void tambolaAndThreePicturesRounds() {
        TambolaGame tambola = (TambolaGame) tables.open(12).mGame;
        betting();
        tap(tambola, "fire");
        tap(tambola, "small");
        confirm(tambola);
        BigDecimal before = tables.player.balance;
        Message commit = atResult(m -> {
            TambolaResult dealt = new TambolaResult(m.content.get("result").asText());
            assertEquals("[tambola_num" + dealt.ball + "]", images(tambola.desk).toString());
            Set<String> won = new TreeSet<>();
            for (String type : new String[]{"metal", "wood", "water", "fire", "earth", "small", "big", "odd", "even"}) {
                if (dealt.wins(type)) won.add(type);
            }
            assertEquals(won, lit(tambola));
            View row = newestResult(tambola);
            assertEquals("[tambola_num" + dealt.ball + "_small]", images(row).toString());
            assertTrue(texts(row).contains(dealt.element(tambola.getContext())));
        });
        int ball = commit.content.get("result").asInt();
        assertPaid(tambola, before, new BigDecimal(ball % 5 == 4 ? "48" : "0").add(new BigDecimal(ball <= 45 ? "19.5" : "0")));

        tables.leave();
        ThreepicturesGame game = (ThreepicturesGame) tables.open(8).mGame;
        betting();
        tap(game, "p1");
        tap(game, "p1_3pic");
        confirm(game);
        before = tables.player.balance;
        commit = atResult(m -> {
            ThreepicturesResult dealt = new ThreepicturesResult(m.content.get("result").asText());
            String[] hands = m.content.get("cards").asText().split("#");
            Set<String> cards = new TreeSet<>();
            for (String hand : hands) {
                for (int i = 0; i < hand.length(); i += 2) {
                    cards.add("full_card_" + (hand.charAt(i + 1) == 't' ? "10" : hand.charAt(i + 1)) + hand.charAt(i));
                }
            }
            assertEquals(cards, new TreeSet<>(images(game.desk)));
            for (int p = 1; p <= 3; p++) {
                assertEquals(dealt.win(p), lit(game).contains("p" + p));
                assertEquals(dealt.wins("p" + p + "_3pic"), lit(game).contains("p" + p + "_3pic"));
            }
            String shown = texts(game.betArea);
            String listed = texts(newestResult(game));
            for (String hand : hands) {
                assertTrue(shown.contains(ThreepicturesResult.stringify(game.getContext(), hand, true)));
                assertTrue(listed.contains(ThreepicturesResult.stringify(game.getContext(), hand, true)));
            }
        });
        ThreepicturesResult dealt = new ThreepicturesResult(commit.content.get("result").asText());
        assertPaid(game, before, new BigDecimal(dealt.win(1) ? "19.5" : dealt.tie(1) ? "10" : "0")
                .add(new BigDecimal(dealt.wins("p1_3pic") ? "750" : "0")));
    }

    /** Landscape: after Switch, the confirm button beside the button column at the left leaves every dice and wheel bet area whole. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-hdpi")
    public void switchedConfirmLeavesTheBetAreaWhole() {
        press(tables.open(5).mGame.findViewById(R.id.btn_switch));
        for (int table : new int[]{5, 15, 9, 6, 8, 12}) {
            Game game = tables.open(table).mGame;
            later(100);
            Rect confirm = new Rect();
            Rect spots = new Rect();
            game.rightPanel.btnConfirm.getGlobalVisibleRect(confirm);
            game.betArea.getGlobalVisibleRect(spots);
            assertTrue(tables.player.switchToLeft);
            assertFalse(table + ": confirm " + confirm + " over the bet area " + spots, Rect.intersects(confirm, spots));
        }
    }
}
