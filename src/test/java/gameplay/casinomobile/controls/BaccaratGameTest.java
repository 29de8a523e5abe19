/*
 * Robolectric tests of the baccarat games inside GameFragment, driven through GameTables against
 * StandInServer; a fixed screen size and native graphics give views real sizes and let them be
 * drawn into bitmaps. Each test starts GameTables with an account and opens a table for its game.
 * It then waits for server messages by type with betting and next, and checks what the views show:
 * balance and bet totals, chips refused or taken back, cards and points, lit results, the redrawn
 * road, the power-up dice and the squeeze view. The static helpers tap spots, pick chips and read
 * summary amounts formatted by currencyFormatter.
 */
package gameplay.casinomobile.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BaccaratBetArea;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Baccarat tables (GameFragment with the real BaccaratGame) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaccaratGameTest {
    private GameTables tables;

    @After
    public void stop() {
        // Stopped only when the test got as far as starting it.
        if (tables != null) tables.stop();
    }

    static void tap(View spot) {
        // A down then an up at one point, for spots that act on touch events rather than clicks.
        spot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static String shown(Game game, int id) {
        // Each summary row holds an amount text; the id picks the row.
        return ((TextView) game.summary.findViewById(id).findViewById(R.id.amount)).getText().toString();
    }

    static String money(BigDecimal value) {
        return Configuration.currencyFormatter.format(value);
    }

    static Bitmap picture(View view) {
        // Needs a laid-out view: createBitmap throws for a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Selects the chip of this value in the chip picker, as a tap does. */
    static void chip(Game game, double value) {
        android.widget.ListView picker = game.leftPanel.chipsPicker;
        // The chip is matched by value; the clicked child is offset by the first visible position,
        // since the list keeps children only for rows on screen.
        for (int i = 0; i < picker.getAdapter().getCount(); i++) {
            if ((Double) picker.getAdapter().getItem(i) == value) {
                picker.performItemClick(picker.getChildAt(i - picker.getFirstVisiblePosition()), i, i);
                return;
            }
        }
        throw new AssertionError("no chip " + value);
    }

    static BigDecimal pending(Game game) {
        return game.summary.getTotalPending();
    }

    /** A bet on player: confirmed, the dealt cards and points shown, the result lit, the road redrawn, the win paid. */
    @Test
    public void aBetOnPlayerIsDealtJudgedAndPaid() throws Exception {
        // Assumes player1 starts at 10000 with a default chip of 10: one tap and confirm leave
        // 9990 and a total bet of 10.
        tables = GameTables.start("player1", "secret1");
        BaccaratGame game = (BaccaratGame) tables.open(1).mGame;
        BaccaratBetArea area = (BaccaratBetArea) game.betArea;
        // The message that opened betting; since uses it below to collect only this round's deals.
        Message start = tables.betting();
        View board = game.trendsPanel.findViewById(R.id.trend_board);
        // A picture of the road before the round, to show later that it was redrawn.
        Bitmap before = picture(board);

        tap(area.betPlayer);
        game.rightPanel.btnConfirm.performClick();
        // Balance and total bet show the bet only after the server's betsucceed.
        tables.next("betsucceed");
        assertEquals(money(new BigDecimal("9990")), shown(game, R.id.balance));
        assertEquals(money(BigDecimal.TEN), shown(game, R.id.total_bet));

        Message result = tables.next("commitsucceed");
        int[] points = new int[2];
        for (Message deal : tables.since(start, "deal")) {
            int pos = deal.content.get("pos").asInt();
            String card = deal.content.get("card").asText();
            assertEquals(card, game.cardsHolder.getCardCode(pos));
            // The rank is the code's second character, counted as in baccarat: 'a' gives 1 and '9'
            // gives 9, while 't' (index 9 plus one is 10) and 'k' (13, capped to 10) give 0. Odd
            // positions add to points[1], shown as player's, and even ones to points[0], shown as
            // banker's.
            points[pos % 2] += Math.min(10, "a23456789tjqk".indexOf(card.charAt(1)) + 1) % 10;
        }
        // The result string's characters are read as banker at 0, player at 1 and tie at 2.
        String flags = result.content.get("result").asText();
        assertEquals(flags.charAt(1) == '1', area.betPlayer.isPressed());
        assertEquals(flags.charAt(0) == '1', area.betBanker.isPressed());
        assertFalse(picture(board).sameAs(before));
        // Enlarged, the portrait board widens from 200 to 400 dp.
        game.trendsPanel.findViewById(R.id.arrow_expand).performClick();
        GameTables.pass(200);
        assertEquals(Configuration.toPixels(400), board.getWidth());

        // Player pays 1:1; a tie gives the stake back.
        BigDecimal paid = flags.charAt(1) == '1' ? new BigDecimal("20") : flags.charAt(2) == '1' ? BigDecimal.TEN : BigDecimal.ZERO;
        if (paid.signum() > 0) {
            // compareTo ignores scale, so the reward may come as 20.00 or 20.
            assertEquals(0, paid.compareTo(tables.next("reward").content.get("reward").getDecimalValue()));
            assertTrue(ShadowToast.showedToast(String.format(game.getContext().getString(R.string.you_win), money(paid))));
        }
        assertEquals(money(new BigDecimal("9990").add(paid)), shown(game, R.id.balance));
        GameTables.pass(2500); // points count 3 s after each card
        // Only the last digit of each side's total is shown.
        assertEquals("" + points[1] % 10, ((TextView) game.playerCounter.findViewById(R.id.point)).getText().toString());
        assertEquals("" + points[0] % 10, ((TextView) game.bankerCounter.findViewById(R.id.point)).getText().toString());
    }

    /** Player2 has 500: no chip before betting opens, none over the balance; undo and cancel take chips back. */
    @Test
    public void chipsOutsideBettingOrOverTheBalanceAreRefusedAndPendingOnesTakenBack() throws Exception {
        tables = GameTables.start("player2", "secret2");
        BaccaratGame game = (BaccaratGame) tables.open(2).mGame;
        BaccaratBetArea area = (BaccaratBetArea) game.betArea;
        Message start = tables.betting();
        // After stopbetsucceed betting is closed, so the tap leaves nothing pending and nothing
        // placed.
        tables.next("stopbetsucceed");
        tap(area.betPlayer);
        assertEquals(0, pending(game).signum());
        // In these asserts spot "2" is player and "1" banker, matching the taps on each.
        assertEquals(0, game.mActionsManager.placedAmount("2").signum());

        tables.betting();
        // A 1000 chip is over the 500 balance, so the tap is refused with the insufficient_balance
        // toast.
        chip(game, 1000);
        tap(area.betPlayer);
        assertEquals(game.getContext().getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pending(game).signum());

        chip(game, 100);
        tap(area.betPlayer);
        tap(area.betBanker);
        tap(area.betBanker);
        // 100 on player and 200 on banker make 300 pending.
        assertEquals(0, new BigDecimal("300").compareTo(pending(game)));
        assertEquals(money(new BigDecimal("300")), shown(game, R.id.total_pending));
        // Undo takes back the last chip, the second 100 on banker, leaving 100 there and 200 in
        // all.
        game.rightPanel.btnUndo.performClick();
        assertEquals(0, new BigDecimal("100").compareTo(game.mActionsManager.placedAmount("1")));
        assertEquals(0, new BigDecimal("200").compareTo(pending(game)));
        game.rightPanel.btnCancel.performClick();
        // Cancel clears the pending chips on both spots, and the shown balance is the full 500
        // again.
        assertEquals(0, pending(game).signum());
        assertEquals(0, game.mActionsManager.placedAmount("1").add(game.mActionsManager.placedAmount("2")).signum());
        assertEquals(money(new BigDecimal("500")), shown(game, R.id.balance));

        // A picker row scrolled into view with another row's chip shows its own value.
        android.widget.ListView picker = game.leftPanel.chipsPicker;
        // Row 0's view is passed as the convert view for row 1, so the adapter must set row 1's
        // value on a reused chip.
        Chip recycled = (Chip) picker.getAdapter().getView(1, picker.getAdapter().getView(0, null, picker), picker);
        assertEquals(picker.getAdapter().getItem(1), recycled.value.doubleValue());
    }

    /** A spot over its limit is refused; rebet replays the last round; a bet the server refuses shows why; leaving sends exit. */
    @Test
    public void rebetReplaysTheLastRoundAndRefusedBetsSayWhy() throws Exception {
        tables = GameTables.start("player1", "secret1");
        StandInServer.betSeconds = 15; // time to leave and come back within one round
        BaccaratGame game = (BaccaratGame) tables.open(3).mGame;
        BaccaratBetArea area = (BaccaratBetArea) game.betArea;
        tables.betting();
        chip(game, 1000);
        // The second 1000 would make 2000 on player; the toast names spot 2 and the 1000 maximum.
        tap(area.betPlayer);
        tap(area.betPlayer);
        assertEquals(String.format(game.getContext().getString(R.string.maximum_bets),
                game.getContext().getString(game.gameInfo.codeToName(2)), money(new BigDecimal("1000"))), ShadowToast.getTextOfLatestToast());
        chip(game, 10);
        // The round confirmed here is 1000 on player and 10 on banker, which rebet replays next
        // round.
        tap(area.betBanker);
        game.rightPanel.btnConfirm.performClick();
        tables.next("betsucceed");

        tables.betting();
        game.rightPanel.btnRebet.performClick();
        // Rebet restores both spots: 1000 plus 10 gives 1010 pending.
        assertEquals(0, new BigDecimal("1010").compareTo(pending(game)));
        assertEquals(0, new BigDecimal("1000").compareTo(game.mActionsManager.placedAmount("2")));
        assertEquals(0, BigDecimal.TEN.compareTo(game.mActionsManager.placedAmount("1")));
        game.rightPanel.btnConfirm.performClick();
        tables.next("betsucceed");

        // Back in the same round the table shows no chips (the stand-in sends no currentbets), so
        // the server, which still holds 1000 on player, refuses 10 more.
        tables.leave();
        // Leaving sends an exit naming table 3.
        GameTables.waitFor("exit", () -> tables.sent("exit").toString().contains("{\"table\":3}"));
        game = (BaccaratGame) tables.open(3).mGame;
        tables.next("lastround");
        tap(((BaccaratBetArea) game.betArea).betPlayer);
        game.rightPanel.btnConfirm.performClick();
        // Error code 3 is shown as bet_fail followed by error_over_limit, and the refused 10 stays
        // pending.
        assertEquals(3, tables.next("betfail").content.get("error").asInt());
        assertEquals(game.getContext().getString(R.string.bet_fail) + " " + game.getContext().getString(R.string.error_over_limit),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, BigDecimal.TEN.compareTo(pending(game)));

        // A replayed tenth is undone as exactly a tenth.
        ActionsManager manager = game.mActionsManager;
        // A MultiAction with one action of 0.1 on spot "1"; undo must return 0.1 at that scale,
        // since assertEquals on BigDecimal compares scale too.
        ActionsManager.MultiAction tenth = manager.new MultiAction();
        tenth.actions.add(manager.new SingleAction("1", new BigDecimal("0.1")));
        manager.betOn(tenth);
        assertEquals(new BigDecimal("0.1"), manager.undo());

        // A notice this build has no words for is skipped.
        ShadowToast.reset();
        Message notice = new Message("notice");
        notice.content.put("table", 3);
        notice.content.put("value", "no_such_notice");
        // notice is called directly with a value that has no text, and no toast is shown.
        tables.fragment.notice(notice);
        assertNull(ShadowToast.getLatestToast());

        // Sent to the background and back, the table enters again.
        tables.controller.pause().stop().restart().start().resume();
        GameTables.waitFor("enter again", () -> tables.sent("enter").size() == 3);
    }

    /** The power-up dice shows the drawn number; an 8 or 9 shows the raised payouts and presses the logo. */
    @Test
    public void super98ShowsThePowerupAndItsPayoutsOnAnEightOrNine() throws Exception {
        tables = GameTables.start("player1", "secret1");
        // powerup is static server state read per round: 8 here, then 5 once this round's powerup
        // has been received.
        StandInServer.powerup = 8;
        BaccaratSuper98Game game = (BaccaratSuper98Game) tables.open(101).mGame;
        BaccaratSuper98BetArea area = (BaccaratSuper98BetArea) game.betArea;
        tables.betting();
        // The dice stays hidden from the start of betting until the powerup message arrives.
        assertEquals(View.INVISIBLE, game.dice.getVisibility());
        assertEquals(8, tables.next("powerup").content.get("value").asInt());
        StandInServer.powerup = 5;
        assertEquals(View.VISIBLE, game.dice.getVisibility());
        // The drawable follows the drawn value; at 8 the payout panel shows and the logo is
        // pressed.
        assertEquals(R.drawable.colordice_dice8, shadowOf(game.dice.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, area.payout.getVisibility());
        assertTrue(game.logo.isPressed());

        tables.betting();
        assertEquals(View.INVISIBLE, game.dice.getVisibility());
        assertEquals(5, tables.next("powerup").content.get("value").asInt());
        assertEquals(R.drawable.colordice_dice5, shadowOf(game.dice.getDrawable()).getCreatedFromResId());
        // At 5 the payouts are hidden and the logo released.
        assertEquals(View.INVISIBLE, area.payout.getVisibility());
        assertFalse(game.logo.isPressed());
    }

    private static boolean covered(FullCardsHolder holder, int pos) throws Exception {
        // Reads the holder's private cards map, position to FullCardView, by reflection; a card
        // counts as covered while its drawable was made from full_card_cover.
        java.lang.reflect.Field cards = FullCardsHolder.class.getDeclaredField("cards");
        cards.setAccessible(true);
        View card = ((java.util.Map<Integer, FullCardView>) cards.get(holder)).get(pos);
        return shadowOf(((FullCardView) card).getDrawable()).getCreatedFromResId() == R.drawable.full_card_cover;
    }

    /**
     * The side with the larger bet (banker) squeezes its cards in the curl view: a drag opens the
     * first, autoFlip the second, each turning its card on the table; the others open with the timer.
     */
    @Test
    public void squeezeOpensTheLargerSidesCardsByDragOrAutoFlip() throws Exception {
        tables = GameTables.start("player1", "secret1");
        SqueezeBaccaratGame game = (SqueezeBaccaratGame) tables.open(107).mGame;
        tables.betting();
        // 50 on banker against 10 on player makes banker the larger side, whose cards are
        // squeezed.
        chip(game, 50);
        tap(((BaccaratSuper98BetArea) game.betArea).betBanker);
        chip(game, 10);
        tap(((BaccaratSuper98BetArea) game.betArea).betPlayer);
        game.rightPanel.btnConfirm.performClick();
        tables.next("betsucceed");

        // The squeeze view shows after actiondown, and the four dealt cards all start covered.
        tables.next("actiondown");
        CardCurlView curl = game.squeezeCard;
        GameTables.waitFor("squeeze card", () -> curl.getVisibility() == View.VISIBLE);
        for (int pos = 1; pos <= 4; pos++) assertTrue(covered(game.cardsHolder, pos));
        long t = 0;
        // A drag from the bottom edge up to 30% of the height opens the card in the curl view;
        // table position 2 turns while 1 stays covered.
        curl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, curl.getHeight() - 1, 0));
        curl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, curl.getHeight() * 0.3f, 0));
        assertFalse(covered(game.cardsHolder, 2));
        assertTrue(covered(game.cardsHolder, 1));

        GameTables.pass(1300); // the next card shows 1.2 s later
        assertEquals(View.VISIBLE, curl.getVisibility());
        // autoFlip opens the next squeezed card, position 4, while player's position 3 stays
        // covered until the timer.
        curl.autoFlip();
        assertFalse(covered(game.cardsHolder, 4));
        assertTrue(covered(game.cardsHolder, 3));

        Message result = tables.next("commitsucceed");
        GameTables.pass(1600);
        // Removing "#" leaves the card codes run together, so each shown card is checked with
        // contains.
        String cards = result.content.get("cards").asText().replace("#", "");
        for (int pos = 1; pos <= 6; pos++) {
            // Positions 5 and 6 may hold no card and are skipped then.
            if (!game.cardsHolder.exist(pos)) continue;
            assertTrue(cards.contains(game.cardsHolder.getCardCode(pos)));
            assertFalse(covered(game.cardsHolder, pos));
        }
    }
}
