package gameplay.casinomobile.domains.messages;

/**
 * The "cards" message: every card dealt so far in the running round, sent when a table is entered.
 */
public class CardsMessage {
    public int table;
    public DealMessage[] value;

    public CardsMessage() {
    }
}
