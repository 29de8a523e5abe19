package gameplay.casinomobile.domains;

/**
 * A playing card from its two-character code: suit first (h, d, s, c), then rank (a, 2..9, t for
 * ten, j, q, k), in either case.
 */
public class Card {
    private final String mCode;

    public Card(String code) {
        mCode = code.toLowerCase();
    }

    /**
     * Ace 1, 2..9, ten 10, jack 11, queen 12, king 13; 0 for a rank that is none of these.
     */
    public int getValue() {
        char rank = mCode.charAt(1);
        switch (rank) {
            case 'a': return 1;
            case 't': return 10;
            case 'j': return 11;
            case 'q': return 12;
            case 'k': return 13;
            default:
                return (rank >= '2' && rank <= '9') ? rank - '0' : 0;
        }
    }
}
