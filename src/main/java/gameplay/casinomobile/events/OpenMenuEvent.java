/*
 * No fields; the event's type alone conveys everything to subscribers.
 */
package gameplay.casinomobile.events;

public class OpenMenuEvent {
}
