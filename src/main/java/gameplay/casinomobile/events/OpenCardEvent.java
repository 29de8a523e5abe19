/*
 * Carries a single position number, fixed when the event is created.
 */
package gameplay.casinomobile.events;

public class OpenCardEvent {
    public final int pos;

    public OpenCardEvent(int pos) {
        this.pos = pos;
    }
}
