/*
 * Event without data; the class itself is the whole signal.
 */
package gameplay.casinomobile.events;

public class ShowPayoutEvent {
}
