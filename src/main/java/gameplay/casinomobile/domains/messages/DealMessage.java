package gameplay.casinomobile.domains.messages;

/**
 * One dealt card (the "deal" message, and each element of "cards"): pos is the table position,
 * card a two-character code, suit first.
 */
public class DealMessage {
    public int table;
    public int pos;
    public String card;

    public DealMessage() {
    }
}
