/*
 * Carries one ReportMessage like LiveBetStats, but as a distinct event type.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.ReportMessage;

public class MinibetStats {
    public final ReportMessage message;

    public MinibetStats(ReportMessage message) {
        this.message = message;
    }
}
