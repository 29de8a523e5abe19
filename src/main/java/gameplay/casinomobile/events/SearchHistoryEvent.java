/*
 * Bundles a start and an end bound with a page number, all final and set together.
 */
package gameplay.casinomobile.events;

public class SearchHistoryEvent {
    public final long start;
    public final long end;
    public final int page;

    public SearchHistoryEvent(long start, long end, int page) {
        this.start = start;
        this.end = end;
        this.page = page;
    }
}
