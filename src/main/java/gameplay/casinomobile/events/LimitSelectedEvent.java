/*
 * Pairs a limit id with a table id, both final and set at construction.
 */
package gameplay.casinomobile.events;

public class LimitSelectedEvent {
    public final long limitId;
    public final int tableId;

    public LimitSelectedEvent(long limitId, int tableId) {
        this.limitId = limitId;
        this.tableId = tableId;
    }
}
