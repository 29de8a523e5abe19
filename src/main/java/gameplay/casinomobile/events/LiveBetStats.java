/*
 * Wraps one ReportMessage in a final field set by the only constructor.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.ReportMessage;

public class LiveBetStats {
    public final ReportMessage message;

    public LiveBetStats(ReportMessage message) {
        this.message = message;
    }
}
