/*
 * Stateless marker event; only the posting of its type matters.
 */
package gameplay.casinomobile.events;

public class SaveAccountsEvent {
}
