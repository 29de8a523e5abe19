package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * The "reward" message: the gross amount paid back to the player for the round.
 */
public class RewardMessage {
    public int table;
    public BigDecimal reward;

    public RewardMessage() {
    }
}
