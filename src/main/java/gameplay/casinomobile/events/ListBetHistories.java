/*
 * Wraps a History array reference in a final field, stored without copying.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.History;

public class ListBetHistories {
    public final History[] histories;

    public ListBetHistories(History[] histories) {
        this.histories = histories;
    }
}
