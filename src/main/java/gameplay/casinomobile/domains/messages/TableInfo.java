package gameplay.casinomobile.domains.messages;

/**
 * One table of the "showlobby" reply. gameName is filled in by the client from its own strings.
 */
public class TableInfo {
    public int id;
    public String gameName;
    /**
     * 1 when the table is open and shown.
     */
    public int displayStatus;
    /**
     * Betting seconds plus one.
     */
    public int ticks;
    public String dealerName;
    public String dealerPhoto;

    public TableInfo() {
    }
}
