package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * The "livebetstats" / "minibetstats" reply: totals staked and returned in the asked period. Either
 * may be null when nothing was played.
 */
public class ReportMessage {
    public BigDecimal betAmount;
    public BigDecimal returnAmount;

    public ReportMessage() {
    }
}
