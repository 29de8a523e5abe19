/*
 * Data-less event; subscribers react to its type alone, nothing else.
 */
package gameplay.casinomobile.events;

public class ConnectedEvent {
}
