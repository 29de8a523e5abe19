/*
 * Carries one GameInfo in a final field, fixed when the event is built.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.GameInfo;

public class BetLimitChangedEvent {
    public final GameInfo gameInfo;

    public BetLimitChangedEvent(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
