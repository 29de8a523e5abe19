package gameplay.casinomobile.controls.betarea;

import java.math.BigDecimal;

/**
 * The amounts on one bet spot: confirmed (accepted by the server) and unconfirmed (placed but not
 * yet accepted). Neither ever goes below zero. Every change calls changed(), which ChipsPileSimple
 * uses to redraw the spot's chips.
 */
public class ChipsPile {
    private BigDecimal confirmed = BigDecimal.ZERO;
    private BigDecimal unconfirmed = BigDecimal.ZERO;

    public BigDecimal confirmedValue() {
        return confirmed;
    }

    public BigDecimal unconfirmValue() {
        return unconfirmed;
    }

    /**
     * What the spot holds in all, checked against the bet type's maximum.
     */
    public BigDecimal getTotal() {
        return confirmed.add(unconfirmed);
    }

    public void addUnconfirm(BigDecimal amount) {
        unconfirmed = unconfirmed.add(amount);
        changed();
    }

    /**
     * Bets the server reports as already placed.
     */
    public void addConfirmed(BigDecimal amount) {
        confirmed = confirmed.add(amount);
        changed();
    }

    /**
     * Moves amount from unconfirmed to confirmed. A cancel between sending and the reply may have
     * emptied unconfirmed already, so it stops at zero.
     */
    public void confirm(BigDecimal amount) {
        confirmed = confirmed.add(amount);
        unconfirmed = unconfirmed.subtract(amount).max(BigDecimal.ZERO);
        changed();
    }

    public void undo(BigDecimal amount) {
        unconfirmed = unconfirmed.subtract(amount).max(BigDecimal.ZERO);
        changed();
    }

    /**
     * Drops all unconfirmed chips and returns their amount; a second call returns zero.
     */
    public BigDecimal cancel() {
        BigDecimal out = unconfirmed;
        unconfirmed = BigDecimal.ZERO;
        changed();
        return out;
    }

    public void clear() {
        confirmed = BigDecimal.ZERO;
        unconfirmed = BigDecimal.ZERO;
        changed();
    }

    protected void changed() {
    }
}
