/*
 * Carries one table id as an int, fixed at construction.
 */
package gameplay.casinomobile.events;

public class TableSelectedEvent {
    public final int tableId;

    public TableSelectedEvent(int tableId) {
        this.tableId = tableId;
    }
}
