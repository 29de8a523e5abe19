/*
 * Carries one string id, final once the constructor has run.
 */
package gameplay.casinomobile.events;

public class SelectLobbyEvent {
    public final String id;

    public SelectLobbyEvent(String id) {
        this.id = id;
    }
}
