/*
 * Marker event without fields; posting the type itself is the signal.
 */
package gameplay.casinomobile.events;

public class DisconnectEvent {
}
