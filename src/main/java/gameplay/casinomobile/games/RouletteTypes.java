package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Roulette bet spots. Inside bets are tagged with the numbers they cover, ascending, joined by "_"
 * ("17", "17_20", "16_17_18", "0_1_2", "16_17_19_20", "0_1_2_3", "13_14_15_16_17_18"); the kind
 * follows from how many numbers they cover. Outside bets are named tags.
 */
public class RouletteTypes extends MappedTypes {
    private static final int STRAIGHT = 1;
    private static final int SPLIT = 2;
    private static final int STREET = 3;
    private static final int CORNER = 4;
    private static final int LINE = 5;

    public RouletteTypes() {
        code(STRAIGHT, R.string.bet_straight);
        code(SPLIT, R.string.bet_split);
        code(STREET, R.string.bet_street);
        code(CORNER, R.string.bet_corner);
        code(LINE, R.string.bet_line);
        for (int i = 1; i <= 3; i++) {
            type("column" + i, 6, R.string.bet_column);
            type("dozen" + i, 7, R.string.bet_dozen);
        }
        code(6, R.string.bet_column);
        code(7, R.string.bet_dozen);
        type("red", 8, R.string.bet_red);
        type("black", 8, R.string.bet_black);
        code(8, R.string.bet_red_black);
        type("odd", 9, R.string.bet_odd);
        type("even", 9, R.string.bet_even);
        code(9, R.string.bet_odd_even);
        type("low", 10, R.string.bet_low);
        type("high", 10, R.string.bet_high);
        code(10, R.string.bet_low_high);
    }

    /**
     * The code of an inside bet from the count of its numbers (1, 2, 3, 4 or 6, each 0..36);
     * -1 for anything else.
     */
    private int insideCode(String type) {
        String[] numbers = type.split("_");
        for (String n : numbers) {
            if (!n.matches("\\d{1,2}") || Integer.parseInt(n) > 36) return -1;
        }
        switch (numbers.length) {
            case 1: return STRAIGHT;
            case 2: return SPLIT;
            case 3: return STREET;
            case 4: return CORNER;
            case 6: return LINE;
            default: return -1;
        }
    }

    @Override
    public int typeToCode(String type) {
        int code = super.typeToCode(type);
        return code != -1 ? code : insideCode(type);
    }

    /**
     * Inside bets are named by kind; a street or corner that covers 0 is a trio or first four.
     */
    @Override
    public int typeToName(String type) {
        int code = insideCode(type);
        boolean zero = type.startsWith("0_");
        if (code == STREET && zero) return R.string.bet_trio;
        if (code == CORNER && zero) return R.string.bet_first_four;
        return code != -1 ? codeToName(code) : super.typeToName(type);
    }
}
