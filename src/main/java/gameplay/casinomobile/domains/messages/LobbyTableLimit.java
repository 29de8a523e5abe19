package gameplay.casinomobile.domains.messages;

/**
 * A row of the lobby limit dialog: a selectable limit (code and table above 0, empty name) or a
 * header row naming a table (code -1).
 */
public class LobbyTableLimit {
    public int table;
    public long code;
    public double min;
    public double max;
    public String name;

    public LobbyTableLimit() {
    }
}
