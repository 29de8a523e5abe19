/*
 * Tracks chip bets on a betting table through three stages: pending, committing and confirmed. It
 * also mirrors each stage onto the chip piles registered per bet type. Bets enter the pending
 * deque through betOn, where they can be undone one at a time or cancelled together.
 * committing(time) moves the whole batch into a snapshot keyed by that time string and returns
 * per-type totals. confirm(time) then renders that snapshot's totals as confirmed chips, and
 * commitFailed(time) returns the snapshot to the pending deque. The mSimple flag picks which pile
 * table (ChipsPile or ChipsPileSimple) every method and action consults.
 */
package gameplay.casinomobile.controls.betarea;

import android.util.Log;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public class ActionsManager {
    /**
     * Kept in placement order so undo can pop the newest bet from the tail.
     */
    private LinkedBlockingDeque<BetAction> mPendingActions = new LinkedBlockingDeque<BetAction>();
    /**
     * Snapshots of pending bets, keyed by the time string passed to committing; confirm and
     * commitFailed look them up with the same key.
     */
    private Hashtable<String, LinkedBlockingDeque<BetAction>> mCommittingActions = new Hashtable<String, LinkedBlockingDeque<BetAction>>();
    private Hashtable<String, ChipsPile> mPiles = new Hashtable<String, ChipsPile>();
    private Hashtable<String, ChipsPileSimple> mPilesSimple = new Hashtable<String, ChipsPileSimple>();
    /**
     * Must be non-null, because each mode check unboxes it and a null would throw
     * NullPointerException.
     */
    private Boolean mSimple;

    public ActionsManager(Boolean simple) {
        mSimple = simple;
        Log.d("Bet", "ActionsManager Simple :  " + mSimple);
    }

    public void register(String type, ChipsPile pile) {
        mPiles.put(type, pile);
    }

    public void registerSimple(String type, ChipsPileSimple pile) {
        mPilesSimple.put(type, pile);
    }

    /**
     * The action is applied to the piles first, then a fresh copy is queued, so the queued entry
     * does not share its action list with the caller's object.
     */
    public void betOn(BetAction action) {
        action.bet();
        mPendingActions.add(action.copy());
    }

    /**
     * Bet types with no registered pile in the active table are ignored: nothing is queued, no
     * chip is added and no sound plays.
     */
    public void betOn(String betType, BigDecimal amount) {
        if (mSimple) {
            if (!mPilesSimple.containsKey(betType)) {
                return;
            }

            mPendingActions.addLast(new SingleAction(betType, amount));
            mPilesSimple.get(betType).addUnconfirm(amount);
            SoundManager.play(R.raw.sfx_chip_placed);
        } else {
            if (!mPiles.containsKey(betType)) {
                return;
            }

            mPendingActions.addLast(new SingleAction(betType, amount));
            mPiles.get(betType).addUnconfirm(amount);
            SoundManager.play(R.raw.sfx_chip_placed);
        }
    }

    /**
     * Adds chips straight to the confirmed amount without queuing an action, so undo and cancel
     * never remove them.
     */
    public void placeOn(String betType, BigDecimal amount) {
        if (mSimple) {
            if (!mPilesSimple.containsKey(betType)) {
                return;
            }

            mPilesSimple.get(betType).addConfirmed(amount);
        } else {
            if (!mPiles.containsKey(betType)) {
                return;
            }

            mPiles.get(betType).addConfirmed(amount);
        }
    }

    /**
     * Returns the amount taken off the piles, or zero when nothing is pending.
     */
    public BigDecimal undo() {
        BigDecimal out = BigDecimal.ZERO;

        if (!mPendingActions.isEmpty()) {
            BetAction act = mPendingActions.removeLast();
            out = act.undo();
        }

        return out;
    }

    public boolean hasPendingChips() {
        return mPendingActions.size() > 0;
    }

    /**
     * Returns null when nothing is pending; otherwise the per-type totals of the batch, which is
     * now parked under time and no longer undoable.
     */
    public Hashtable<String, BigDecimal> committing(String time) {
        if (mPendingActions.size() == 0) {
            return null;
        }

        Hashtable<String, BigDecimal> out = getDecimalsFrom(mPendingActions);
        LinkedBlockingDeque<BetAction> committingActions = new LinkedBlockingDeque<BetAction>();
        committingActions.addAll(mPendingActions);
        mCommittingActions.put(time, committingActions);
        mPendingActions.clear();

        return out;
    }

    /**
     * An unknown time yields an empty table and restores nothing. Restored actions go after any
     * bets placed since committing, so the next undo pops one of them.
     */
    public Hashtable<String, BigDecimal> commitFailed(String time) {
        LinkedBlockingDeque<BetAction> committingActions = new LinkedBlockingDeque<BetAction>();

        if (mCommittingActions.containsKey(time)) {
            committingActions = mCommittingActions.get(time);
        }

        Log.d("Bet", "Failed :");
        Hashtable<String, BigDecimal> out = getDecimalsFrom(committingActions);
        mPendingActions.addAll(committingActions);

        return out;
    }

    public Hashtable<String, BigDecimal> getUncomfirmedActions() {
        return mPendingActions.size() == 0 ? null : getDecimalsFrom(mPendingActions);
    }

    /**
     * Totals are built from the snapshot, and each registered pile confirms its summed amount once
     * rather than once per action; types without a pile are skipped.
     */
    public Hashtable<String, BigDecimal> confirm(String time) {
        LinkedBlockingDeque<BetAction> committingActions = new LinkedBlockingDeque<BetAction>();

        if (mCommittingActions.containsKey(time)) {
            committingActions = mCommittingActions.get(time);
        }

        Log.d("Bet", "Success : ");
        Hashtable<String, BigDecimal> out = getDecimalsFrom(committingActions);
        if (mSimple) {
            for (Map.Entry<String, BigDecimal> e : out.entrySet()) {
                if (!mPilesSimple.containsKey(e.getKey())) {
                    continue;
                }
                Log.d("Bet", "Render : " + e.getKey() + " amount : " + e.getValue());
                mPilesSimple.get(e.getKey()).confirm(e.getValue());

            }
        } else {
            for (Map.Entry<String, BigDecimal> e : out.entrySet()) {
                if (!mPiles.containsKey(e.getKey())) {
                    continue;
                }
                Log.d("Bet", "Render : " + e.getKey() + " amount : " + e.getValue());
                mPiles.get(e.getKey()).confirm(e.getValue());
            }
        }

        return out;
    }

    /**
     * Builds one SingleAction per registered pile from its confirmed value, including piles whose
     * value is whatever confirmedValue reports for an empty pile. Passing the result to
     * betOn(BetAction) replays every pile's amount as new unconfirmed chips.
     */
    public MultiAction combineConfirmedActions() {
        MultiAction combo = new MultiAction();

        if (mSimple) {
            for (Map.Entry<String, ChipsPileSimple> e : mPilesSimple.entrySet()) {
                combo.actions.add(new SingleAction(e.getKey(), e.getValue().confirmedValue()));
            }
        } else {
            for (Map.Entry<String, ChipsPile> e : mPiles.entrySet()) {
                combo.actions.add(new SingleAction(e.getKey(), e.getValue().confirmedValue()));
            }
        }
        return combo;
    }

    /**
     * Sums amounts per bet type, for example pending actions ("a", 5), ("a", 10) and ("b", 2) give
     * {"a": 15, "b": 2}.
     */
    private Hashtable<String, BigDecimal> getDecimalsFrom(LinkedBlockingDeque<BetAction> actions) {
        Hashtable<String, BigDecimal> out = new Hashtable<String, BigDecimal>();

        for (BetAction act : actions) {
            act.addTo(out);
        }

        return out;
    }

    /**
     * Sums what each pending action's cancel returns from its pile, then empties the queue;
     * committing snapshots are left alone.
     */
    public BigDecimal cancel() {
        BigDecimal amount = BigDecimal.ZERO;

        for (BetAction action : mPendingActions) {
            amount = amount.add(action.cancel());
        }

        mPendingActions.clear();

        return amount;
    }

    /**
     * Unknown types report zero instead of failing on the missing pile.
     */
    public BigDecimal placedAmount(String type) {
        if (mSimple) {
            if (!mPilesSimple.containsKey(type)) {
                return BigDecimal.ZERO;
            }
        } else {
            if (!mPiles.containsKey(type)) {
                return BigDecimal.ZERO;
            }
        }

        return mSimple ? mPilesSimple.get(type).getTotal() : mPiles.get(type).getTotal();
    }

    /**
     * Drops pending and committing bets and empties every pile in the active table.
     */
    public void clear() {
        mPendingActions.clear();
        mCommittingActions.clear();

        if (mSimple) {
            for (Map.Entry<String, ChipsPileSimple> e : mPilesSimple.entrySet()) {
                e.getValue().clear();
            }
        } else {
            for (Map.Entry<String, ChipsPile> e : mPiles.entrySet()) {
                e.getValue().clear();
            }
        }
    }

    /**
     * Operations each bet kind supports: bet applies it to the piles, undo and cancel remove it,
     * addTo and total report its amounts, and copy duplicates it for queuing.
     */
    public interface BetAction {
        public BigDecimal undo();

        public void addTo(Hashtable<String, BigDecimal> ref);

        public BigDecimal cancel();

        public BigDecimal total();

        public void bet();

        public BetAction copy();
    }

    /**
     * An inner class, so it reads the enclosing manager's mode flag and pile tables.
     */
    public class SingleAction implements BetAction {
        public String type;
        public BigDecimal amount;

        public SingleAction(String type, BigDecimal amount) {
            this.type = type;
            this.amount = amount;
        }

        /**
         * Expects the type to be registered in the active table, as betOn(String, BigDecimal)
         * checks before queuing.
         */
        public BigDecimal undo() {
            if (mSimple) {
                mPilesSimple.get(this.type).undo(this.amount);
            } else {
                mPiles.get(this.type).undo(this.amount);
            }

            return this.amount;
        }

        /**
         * Adds into an existing entry for the same type rather than overwriting it.
         */
        public void addTo(Hashtable<String, BigDecimal> ref) {
            BigDecimal decimal = BigDecimal.ZERO;
            if (ref.containsKey(this.type)) {
                decimal = ref.get(this.type);
            }
            ref.put(this.type, decimal.add(this.amount));
        }

        public BigDecimal cancel() {
            return mSimple ? mPilesSimple.get(this.type).cancel() : mPiles.get(this.type).cancel();
        }

        public BigDecimal total() {
            return this.amount;
        }

        /**
         * Unlike undo and cancel, this checks registration and skips types with no pile.
         */
        public void bet() {
            if (mSimple) {
                if (mPilesSimple.containsKey(this.type)) {
                    mPilesSimple.get(this.type).addUnconfirm(this.amount);
                }
            } else {
                if (mPiles.containsKey(this.type)) {
                    mPiles.get(this.type).addUnconfirm(this.amount);
                }
            }
        }

        public BetAction copy() {
            return new SingleAction(this.type, this.amount);
        }
    }

    /**
     * Groups several single bets so they are placed, undone or cancelled as one entry in the
     * pending deque.
     */
    public class MultiAction implements BetAction {
        public List<SingleAction> actions = new ArrayList<SingleAction>();

        public BigDecimal undo() {
            BigDecimal result = BigDecimal.ZERO;

            for (SingleAction action : actions) {
                result = result.add(action.undo());
            }

            return result;
        }

        public void addTo(Hashtable<String, BigDecimal> ref) {
            for (SingleAction action : actions) {
                action.addTo(ref);
            }
        }

        public BigDecimal cancel() {
            BigDecimal amount = BigDecimal.ZERO;

            for (SingleAction action : actions) {
                amount = amount.add(action.cancel());
            }

            return amount;
        }

        public BigDecimal total() {
            BigDecimal amount = BigDecimal.ZERO;

            for (SingleAction action : actions) {
                amount = amount.add(action.total());
            }

            return amount;
        }

        public void bet() {
            for (SingleAction action : actions) {
                action.bet();
            }
        }

        /**
         * Copies each inner action too, so the copy does not share the list or its elements with
         * the original.
         */
        public BetAction copy() {
            MultiAction act = new MultiAction();

            for (SingleAction action : actions) {
                act.actions.add((SingleAction) action.copy());
            }
            return act;
        }
    }
}
