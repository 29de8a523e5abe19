/*
 * Empty marker event: only its type carries meaning, with no data.
 */
package gameplay.casinomobile.events;

public class CloseFragmentEvent {
}
