package gameplay.casinomobile.domains.messages;

/**
 * One element of "betlimit": the stake range of one bet-type code (see games.*Types.typeToCode).
 */
public class BetTypeLimit {
    public int code;
    public double max;

    public BetTypeLimit() {
    }
}
