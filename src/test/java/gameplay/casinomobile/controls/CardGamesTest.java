/*
 * Drives Dragon Tiger, Seven Up and Fabulous 4 tables through one round each: a test starts a
 * GameTables session, opens a table by id, waits for betting, bets 10 through bet10, then reads
 * the server's commitsucceed message and checks dealt cards, lit spots and balance against it.
 * Results arrive as a string of '0'/'1' flags that the tests map onto bet-spot tags. The shared
 * tables field holds the session for the helpers and must be set before any of them runs; stop()
 * shuts it down after each test.
 */
package gameplay.casinomobile.controls;

import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.messages.Message;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

import static gameplay.casinomobile.controls.BaccaratGameTest.money;
import static gameplay.casinomobile.controls.BaccaratGameTest.shown;
import static gameplay.casinomobile.controls.BaccaratGameTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dragon Tiger, Seven Up and Fabulous 4 tables (GameFragment with their real Game views) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class CardGamesTest {
    private GameTables tables;

    @After
    public void stop() {
        // The field stays null when GameTables.start throws, so the guard keeps teardown from
        // hiding that failure.
        if (tables != null) tables.stop();
    }

    private static ImageView spot(Game game, String tag) {
        return game.ba.getBetTypesList().get(tag);
    }

    /** Spot N is lit exactly when result flag N-1 is set. */
    private static void assertLit(Game game, String flags) {
        for (Map.Entry<String, ImageView> e : game.ba.getBetTypesList().entrySet()) {
            // Tags are parsed as 1-based numbers into the flag string, e.g. tag "3" reads
            // flags.charAt(2); a non-numeric tag would throw NumberFormatException.
            assertEquals("spot " + e.getKey(), flags.charAt(Integer.parseInt(e.getKey()) - 1) == '1', e.getValue().isPressed());
        }
    }

    /** Bets 10 on the spot and returns the balance shown once it is confirmed. */
    private BigDecimal bet10(Game game, String tag) {
        // The balance is read before the tap so the expected value is computed rather than read
        // back from the screen.
        BigDecimal before = tables.player.balance;
        tap(spot(game, tag));
        game.rightPanel.btnConfirm.performClick();
        tables.next("betsucceed");
        assertEquals(money(before.subtract(BigDecimal.TEN)), shown(game, R.id.balance));
        return before.subtract(BigDecimal.TEN);
    }

    /** A win pays, shown in the balance; a lost bet is not paid. */
    private void assertPaid(Game game, BigDecimal balance, boolean won) {
        // The reward message is awaited only on a win; on a loss the balance must stay at the
        // post-bet value.
        if (won) balance = balance.add(tables.next("reward").content.get("reward").getDecimalValue());
        assertEquals(money(balance), shown(game, R.id.balance));
    }

    /** One card each side, the counters show their values, the result is lit; odd/even close after round 40. */
    @Test
    public void dragonTigerDealsOneCardEachAndKeepsTheSideBetRule() throws Exception {
        tables = GameTables.start("player1", "secret1");
        DragonTigerGame game = (DragonTigerGame) tables.open(4).mGame;
        Message start = tables.betting();
        BigDecimal balance = bet10(game, "1");
        int round = start.content.get("round").asInt();
        tap(spot(game, "4"));
        // After round 40 the tap on spot 4 places nothing and a toast explains it; up to 40 it
        // places 10.
        assertEquals(round > 40 ? 0 : 10, game.mActionsManager.placedAmount("4").intValue());
        if (round > 40) assertEquals(game.getContext().getString(R.string.odd_even_not_available), ShadowToast.getTextOfLatestToast());
        // Cancel drops the unconfirmed spot-4 chip, so only the confirmed bet on spot 1 affects
        // the payout.
        game.rightPanel.btnCancel.performClick();

        Message result = tables.next("commitsucceed");
        // Cards come as one '#'-separated string: the dragon's code first, then the tiger's.
        String[] cards = result.content.get("cards").asText().split("#");
        assertEquals(cards[0], game.cardsHolder.getCardCode(1));
        assertEquals(cards[1], game.cardsHolder.getCardCode(2));
        String flags = result.content.get("result").asText();
        assertLit(game, flags);
        assertPaid(game, balance, flags.charAt(0) == '1' || flags.charAt(2) == '1');
        GameTables.pass(2500); // a card counts 3 s after it is dealt
        // The counter's point is the index of the code's second character in the rank string plus
        // one, e.g. 't' at index 9 gives "10" and 'k' gives "13".
        assertEquals("" + ("a23456789tjqk".indexOf(cards[0].charAt(1)) + 1), point(game.dragonCounter));
        assertEquals("" + ("a23456789tjqk".indexOf(cards[1].charAt(1)) + 1), point(game.tigerCounter));
    }

    private static String point(View counter) {
        return ((TextView) counter.findViewById(R.id.point)).getText().toString();
    }

    /** The fixed first seven at stop bet, the result's flags lit, and Super 7 announced when it comes. */
    @Test
    public void sevenUpStartsWithTheFixedSevenAndAnnouncesSuper7() throws Exception {
        tables = GameTables.start("player1", "secret1");
        SevenUpGame game = (SevenUpGame) tables.open(14).mGame;
        tables.betting();
        BigDecimal balance = bet10(game, "2");
        tables.next("stopbetsucceed");
        // Reads SoundManager's static pool field (hence get(null)) so Robolectric's shadow can
        // report which sounds played.
        java.lang.reflect.Field field = SoundManager.class.getDeclaredField("pool");
        field.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) field.get(null));
        sounds.clearPlayed(); // earlier rounds' announcements
        // Before the result, the first card is already fixed as "a7" and the counter shows 7.
        assertEquals("a7", game.cardsHolder.getCardCode(1));
        assertEquals("7", point(game.playerCounter));

        Message result = tables.next("commitsucceed");
        String flags = result.content.get("result").asText();
        // Super 7 counts when any flag from index 6 on is set.
        boolean super7 = flags.substring(6).contains("1");
        // Spot N is lit when flag N-1 or N+2 is set, e.g. spot 2 from flag 1 or flag 4.
        assertEquals(flags.charAt(0) == '1' || flags.charAt(3) == '1', spot(game, "1").isPressed());
        assertEquals(flags.charAt(1) == '1' || flags.charAt(4) == '1', spot(game, "2").isPressed());
        assertEquals(flags.charAt(2) == '1' || flags.charAt(5) == '1', spot(game, "3").isPressed());
        assertEquals(super7, spot(game, "4").isPressed());
        assertPaid(game, balance, spot(game, "2").isPressed() || spot(game, "3").isPressed());
        // Four seconds let the queued announcements play one after another before the Super 7
        // sound is checked.
        GameTables.pass(4000); // the announcements follow one another
        assertEquals(super7, sounds.wasResourcePlayed(R.raw.sfx_super7));
    }

    /** All seven result flags of Fabulous 4 light their spots. */
    @Test
    public void fabulous4LightsItsSevenFlags() throws Exception {
        tables = GameTables.start("player1", "secret1");
        Fabulous4Game game = (Fabulous4Game) tables.open(66).mGame;
        tables.betting();
        BigDecimal balance = bet10(game, "2");
        String flags = tables.next("commitsucceed").content.get("result").asText();
        // Exactly seven spots, so assertLit reads flag positions 0 to 6.
        assertEquals(7, game.ba.getBetTypesList().size());
        assertLit(game, flags);
        // The bet on spot 2 is paid when flag 1 or flag 2 is set.
        assertPaid(game, balance, flags.charAt(1) == '1' || flags.charAt(2) == '1');
    }
}
