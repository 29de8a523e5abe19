/*
 * Carries one History entry in a final field, set at construction.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.History;

public class RequestBundleResult {
    public final History history;

    public RequestBundleResult(History history) {
        this.history = history;
    }
}
