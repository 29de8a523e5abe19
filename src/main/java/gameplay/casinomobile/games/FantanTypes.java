/*
 * Registers every Fan Tan tag with its betlimit code and name in MappedTypes' tables, then names
 * each code after its group. A tag not listed here gets code -1 and the unknown-bet name. The type
 * and code calls fill separate tables, so their order does not matter.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Fan Tan bet spots, one per FantanResult constant, grouped under six betlimit codes: fan, kwok,
 * nim, small/big, odd/even and tie.
 */
public class FantanTypes extends MappedTypes {
    public FantanTypes() {
        type("fan1", 1, R.string.bet_fan1);
        type("fan2", 1, R.string.bet_fan2);
        type("fan3", 1, R.string.bet_fan3);
        type("fan4", 1, R.string.bet_fan4);
        code(1, R.string.bet_fan);
        type("kwok1and2", 2, R.string.bet_kwok1and2);
        type("kwok1and4", 2, R.string.bet_kwok1and4);
        type("kwok2and3", 2, R.string.bet_kwok2and3);
        type("kwok3and4", 2, R.string.bet_kwok3and4);
        code(2, R.string.bet_kwok);
        // Nim tags are every ordered pair of distinct numbers 1 to 4, which makes 4 × 3 = 12 tags,
        // so "1nim2" and "2nim1" are different tags.
        type("1nim2", 3, R.string.bet_1nim2);
        type("1nim3", 3, R.string.bet_1nim3);
        type("1nim4", 3, R.string.bet_1nim4);
        type("2nim1", 3, R.string.bet_2nim1);
        type("2nim3", 3, R.string.bet_2nim3);
        type("2nim4", 3, R.string.bet_2nim4);
        type("3nim1", 3, R.string.bet_3nim1);
        type("3nim2", 3, R.string.bet_3nim2);
        type("3nim4", 3, R.string.bet_3nim4);
        type("4nim1", 3, R.string.bet_4nim1);
        type("4nim2", 3, R.string.bet_4nim2);
        type("4nim3", 3, R.string.bet_4nim3);
        code(3, R.string.bet_nim);
        type("small", 4, R.string.bet_small);
        type("big", 4, R.string.bet_big);
        code(4, R.string.bet_small_big);
        type("odd", 5, R.string.bet_odd);
        type("even", 5, R.string.bet_even);
        code(5, R.string.bet_odd_even);
        // Tie is alone under code 6, so single gives the tag and the code the same name.
        single("tie", 6, R.string.bet_tie);
    }
}
