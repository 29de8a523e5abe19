package gameplay.casinomobile.domains.messages;

import java.math.BigDecimal;

/**
 * One bet of a past round (the "bundleresult" reply): type is the bet-spot tag, code its limit code.
 */
public class BundleResult {
    public String type;
    public int code;
    public BigDecimal betAmount;
    public BigDecimal returnAmount;

    public BundleResult() {
    }
}
