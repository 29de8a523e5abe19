package gameplay.casinomobile.domains.messages;

/**
 * The "currentbets" message: the player's bets already placed on the table's running round.
 */
public class CurrentBets {
    public int table;
    public Bet[] value;

    public CurrentBets() {
    }
}
