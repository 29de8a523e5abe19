package gameplay.casinomobile.domains.messages;

/**
 * The "clear" message: value is the position whose card is taken back.
 */
public class ClearCardMessage {
    public int table;
    public int value;

    public ClearCardMessage() {
    }
}
