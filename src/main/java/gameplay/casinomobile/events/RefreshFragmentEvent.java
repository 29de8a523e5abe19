/*
 * Empty event class; instances differ in nothing but their type.
 */
package gameplay.casinomobile.events;

public class RefreshFragmentEvent {
}
