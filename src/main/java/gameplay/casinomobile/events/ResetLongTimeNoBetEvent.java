/*
 * Marker event with no state; every instance is interchangeable.
 */
package gameplay.casinomobile.events;

public class ResetLongTimeNoBetEvent {
}
