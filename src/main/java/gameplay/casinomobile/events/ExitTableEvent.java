/*
 * Carries no data; its class is the entire message to receivers.
 */
package gameplay.casinomobile.events;

public class ExitTableEvent {
}
