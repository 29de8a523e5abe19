/*
 * Carries a start and an end bound as longs, both fixed at construction.
 */
package gameplay.casinomobile.events;

public class RetrieveReportEvent {
    public final long start;
    public final long end;

    public RetrieveReportEvent(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
