/*
 * Field-less event type; receivers act on its arrival, not its content.
 */
package gameplay.casinomobile.events;

public class LoginDuplicatedEvent {
}
