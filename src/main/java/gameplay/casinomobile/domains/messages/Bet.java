package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * One confirmed bet of the running round: type is the bet-spot tag.
 */
public class Bet {
    public String type;
    public BigDecimal betAmount;

    public Bet() {
    }
}
