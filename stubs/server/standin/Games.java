// Stand-in for the casino's game rules: which tables run which game, their limits, how a round comes out and what each bet pays.
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Results, card codes and bet tags are the ones the client reads: its result classes
 * (gameplay.casinomobile.domains.*Result) and bet types (gameplay.casinomobile.games.*Types).
 * pay() gives the gross return per unit staked: stake + win, 1 = stake back.
 */
class Games {
    /** The tables in the lobby's order; a second id is the Super98 companion of the same table. */
    static final int[][] TABLES = {{61, 511}, {613}, {51, 501}, {52, 502}, {53, 503}, {57}, {54}, {55}, {59}, {56},
            {66}, {58}, {62}, {223}, {1, 101}, {2, 102}, {3, 103}, {7, 107}, {4}, {14}, {5}, {15}, {9}, {6}, {8}, {12}};
    static final String RANKS = "a23456789tjqk";
    static final List<String> FANTAN = Arrays.asList("small", "big", "fan1", "fan2", "fan3", "fan4", "kwok1and2",
            "kwok1and4", "kwok2and3", "kwok3and4", "1nim2", "1nim3", "1nim4", "2nim1", "2nim3", "2nim4", "3nim1", "3nim2",
            "3nim4", "4nim1", "4nim2", "4nim3", "tie", "odd", "even");
    static final List<String> ELEMENTS = Arrays.asList("metal", "wood", "water", "fire", "earth");
    static final List<Integer> RED = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);
    /** Chips of the three limits; values the client's Chip has art for. */
    static final double[][] CHIPS = {{10, 50, 100, 500, 1000}, {50, 100, 500, 1000, 5000}, {100, 500, 1000, 5000, 10000}};
    static final int[] SICBO_TOTAL = {0, 0, 0, 0, 61, 31, 18, 13, 9, 7, 7, 7, 7, 9, 13, 18, 31, 61};
    private static final Map<String, Rule> RULES = new HashMap<>();

    static {
        Rule[] rules = {new Rule("baccarat", 1, 60, 9), new Rule("sevenup", 5, 60, 4), new Rule("fabulous4", 12, 60, 7),
                new Rule("dragontiger", 2, 60, 7), new Rule("roulette", 4, 0, 10), new Rule("sicbo", 3, 0, 8),
                new Rule("colordice", 7, 0, 3), new Rule("fantan", 10, 0, 6), new Rule("tambola", 9, 0, 3),
                new Rule("threepicture", 6, 60, 2)};
        for (Rule r : rules) RULES.put(r.name, r);
        Rule r = RULES.get("sicbo");
        r.add(1, "small", "big").add(2, "odd", "even").add(5, "any_triple");
        for (int i = 1; i <= 6; i++) r.add(4, "triple_" + i).add(6, "double_" + i).add(8, "single_" + i);
        for (int i = 4; i <= 17; i++) r.add(3, "total_" + i);
        for (int a = 1; a <= 6; a++) for (int b = a + 1; b <= 6; b++) r.add(7, "combo_" + a + "_" + b);
        RULES.get("roulette").add(6, "column1", "column2", "column3").add(7, "dozen1", "dozen2", "dozen3")
                .add(8, "red", "black").add(9, "odd", "even").add(10, "low", "high");
        RULES.get("colordice").add(1, "small", "big").add(2, "odd", "even").add(3, "tie");
        RULES.get("fantan").add(4, "small", "big").add(5, "odd", "even").add(6, "tie");
        for (int i = 2; i < 22; i++) RULES.get("fantan").add(i < 6 ? 1 : i < 10 ? 2 : 3, FANTAN.get(i));
        RULES.get("tambola").add(1, ELEMENTS.toArray(new String[0])).add(2, "small", "big").add(3, "odd", "even");
        RULES.get("threepicture").add(1, "p1", "p2", "p3").add(2, "p1_3pic", "p2_3pic", "p3_3pic");
        for (String g : new String[]{"baccarat", "sevenup", "fabulous4", "dragontiger"}) {
            for (int i = 1; i <= RULES.get(g).codeCount; i++) RULES.get(g).add(i, "" + i);
        }
    }

    /** The game a table id runs (as Configuration.gameName). */
    static Rule rule(int table) {
        switch (table) {
            case 4: case 54: return RULES.get("dragontiger");
            case 14: return RULES.get("sevenup");
            case 5: case 55: return RULES.get("sicbo");
            case 9: case 59: return RULES.get("colordice");
            case 15: return RULES.get("fantan");
            case 6: case 56: return RULES.get("roulette");
            case 8: case 58: return RULES.get("threepicture");
            case 12: case 62: return RULES.get("tambola");
            case 66: return RULES.get("fabulous4");
            default: return RULES.get("baccarat");
        }
    }

    static boolean super98(int id) {
        return id > 100 && id != 223 && id != 613;
    }

    /** Super98 tables and Fan Tan draw a powerup (lucky) number 1..12 each round. */
    static boolean powerup(int id, Rule rule) {
        return super98(id) || rule.name.equals("fantan");
    }

    /** History.gameId: baccarat 1, squeeze 21, Super98 101, else the game's id. */
    static int gameId(int id, Rule rule) {
        if (!rule.name.equals("baccarat")) return rule.gameId;
        return super98(id) ? 101 : (id == 7 || id == 57) ? 21 : 1;
    }

    /** Limit n (1..3) of a table: {id = table*100+n, min, max}. */
    static double[] limit(int table, long id) {
        int n = id > table * 100L && id <= table * 100L + 3 ? (int) (id - table * 100L) : 1;
        double min = new double[]{10, 50, 100}[n - 1];
        return new double[]{table * 100L + n, min, new double[]{1000, 5000, 20000}[n - 1]};
    }

    /** limits reply entry: three limits for a running table, none for another id. */
    static ObjectNode limits(int table, boolean running) {
        ArrayNode list = GameServer.F.arrayNode();
        for (int n = 1; running && n <= 3; n++) {
            double[] l = limit(table, table * 100L + n);
            list.add(GameServer.obj("id", (long) l[0], "min", l[1], "max", l[2], "chips", CHIPS[n - 1]));
        }
        return GameServer.obj("table", table, "limits", list);
    }

    /** A round's outcome: cards to deal as {pos, card}, the result and cards strings, the powerup number. */
    static class Outcome {
        final List<String[]> deals = new ArrayList<>();
        String result, cards;
        int lucky = -1;
        int[] v; // numbers pay() reads: dice, ball, fan...
    }

    /**
     * Suit and rank are each an independent random pick, with no shoe of cards being dealt down,
     * so any card can appear any number of times in a round or a shoe.
     */
    static String card(Random r) {
        return "" + "hdsc".charAt(r.nextInt(4)) + RANKS.charAt(r.nextInt(13));
    }

    /** Card value a=1 .. k=13. */
    static int value(String card) {
        return RANKS.indexOf(card.charAt(1)) + 1;
    }

    /** Baccarat point of a hand: t, j, q, k count 0. */
    static int point(List<String> hand) {
        int p = 0;
        for (String c : hand) p += value(c) < 10 ? value(c) : 0;
        return p % 10;
    }

    /** A hand's cards, last dealt first. */
    static String hand(List<String> cards) {
        StringBuilder sb = new StringBuilder();
        for (String c : cards) sb.insert(0, c);
        return sb.toString();
    }

    static String flags(boolean... f) {
        StringBuilder sb = new StringBuilder();
        for (boolean b : f) sb.append(b ? '1' : '0');
        return sb.toString();
    }

    static BigDecimal x(double d) {
        return BigDecimal.valueOf(d);
    }

    static class Rule {
        final String name;
        final int gameId, shoeRounds;
        final boolean trend;
        final int codeCount;
        final Map<String, Integer> codes = new HashMap<>();

        Rule(String name, int gameId, int shoeRounds, int codeCount) {
            this.name = name;
            this.gameId = gameId;
            this.shoeRounds = shoeRounds;
            trend = gameId == 1 || gameId == 2 || gameId == 5 || gameId == 12;
            this.codeCount = codeCount;
        }

        Rule add(int code, String... tags) {
            for (String t : tags) codes.put(t, code);
            return this;
        }

        /** Known tag; roulette inside bets are 1, 2, 3, 4 or 6 numbers 0..36 ascending, joined by '_'. */
        boolean knows(String tag) {
            if (codes.containsKey(tag)) return true;
            if (gameId != 4 || !tag.matches("\\d{1,2}(_\\d{1,2}){0,5}")) return false;
            String[] n = tag.split("_");
            for (int i = 0; i < n.length; i++) {
                if (Integer.parseInt(n[i]) > 36 || i > 0 && Integer.parseInt(n[i]) <= Integer.parseInt(n[i - 1])) return false;
            }
            return n.length != 5;
        }

        int code(String tag) {
            if (codes.containsKey(tag)) return codes.get(tag);
            int n = tag.split("_").length;
            return n == 6 ? 5 : n;
        }

        /**
         * Every outcome here is drawn with java.util.Random on the one scheduler thread. At a live
         * casino, a dealer at a real table decides each round.
         */
        Outcome play(Random r) {
            Outcome o = new Outcome();
            switch (name) {
                case "baccarat": case "sevenup": case "fabulous4": baccarat(o, r); break;
                case "dragontiger":
                    String d = deal(o, new ArrayList<>(), 1, r), t = deal(o, new ArrayList<>(), 2, r);
                    int dv = value(d), tv = value(t);
                    o.cards = d + "#" + t;
                    o.result = flags(dv > tv, tv > dv, dv == tv, dv % 2 == 1, tv % 2 == 1, dv % 2 == 0, tv % 2 == 0);
                    break;
                case "roulette": case "tambola":
                    o.v = new int[]{name.equals("roulette") ? r.nextInt(37) : 1 + r.nextInt(90)};
                    o.result = o.cards = "" + o.v[0];
                    break;
                case "sicbo": case "colordice":
                    o.v = new int[]{1 + r.nextInt(6), 1 + r.nextInt(6), 1 + r.nextInt(6)};
                    Arrays.sort(o.v);
                    int total = o.v[0] + o.v[1] + o.v[2];
                    boolean triple = o.v[0] == o.v[2];
                    o.result = o.cards = "" + o.v[0] + o.v[1] + o.v[2];
                    if (gameId == 7) o.result = flags(!triple && total <= 10, !triple && total > 10,
                            !triple && total % 2 == 1, !triple && total % 2 == 0, triple);
                    break;
                case "fantan": fantan(o, r); break;
                default: threepictures(o, r);
            }
            return o;
        }

        private static String deal(Outcome o, List<String> hand, int pos, Random r) {
            String c = card(r);
            hand.add(c);
            o.deals.add(new String[]{"" + pos, c});
            return c;
        }

        /** Baccarat drawing rules; Seven Up's player starts with the fixed 7 the client shows itself (position 1). */
        private void baccarat(Outcome o, Random r) {
            List<String> p = new ArrayList<>(), b = new ArrayList<>();
            if (gameId == 5) p.add("h7");
            else deal(o, p, 1, r);
            deal(o, b, 2, r);
            deal(o, p, 3, r);
            deal(o, b, 4, r);
            int pp = point(p), bp = point(b), third = -1;
            if (pp < 8 && bp < 8) {
                if (pp <= 5) third = point(List.of(deal(o, p, 5, r)));
                if (third < 0 ? bp <= 5 : bp <= 2 || bp == 3 && third != 8 || bp == 4 && third >= 2 && third <= 7
                        || bp == 5 && third >= 4 && third <= 7 || bp == 6 && third >= 6 && third <= 7) {
                    deal(o, b, 6, r);
                }
            }
            int fp = point(p), fb = point(b);
            boolean banker = fb > fp, player = fp > fb, tie = fp == fb;
            boolean bPair = b.get(0).charAt(1) == b.get(1).charAt(1), pPair = p.get(0).charAt(1) == p.get(1).charAt(1);
            o.cards = hand(p) + "#" + hand(b);
            o.lucky = 1 + r.nextInt(12);
            if (gameId == 5) { // x_7 when the winning (or tied) point is 7; TWO_7..SIX_7 by the 7s on the table
                int win = banker ? 0 : player ? 1 : 2, sevens = o.cards.length() - o.cards.replace("7", "").length();
                boolean[] f = new boolean[11];
                f[fb == 7 && !player || fp == 7 && player ? win : 3 + win] = true;
                if (sevens >= 2) f[4 + sevens] = true;
                o.result = flags(f);
                o.v = new int[]{win, sevens};
            } else if (gameId == 12) {
                o.result = flags(banker, player, tie, bPair, pPair, banker && fb == 4, player && fp == 4);
            } else {
                o.result = flags(banker, player, tie, bPair, pPair, bp == 8, bp == 9, pp == 8, pp == 9);
            }
        }

        /** Twelve cards, each card's value beads; fan = total mod 4 (0 -> 4). */
        private static void fantan(Outcome o, Random r) {
            StringBuilder cards = new StringBuilder();
            int total = 0;
            for (int pos = 1; pos <= 12; pos++) {
                String c = deal(o, new ArrayList<>(), pos, r);
                cards.append(c);
                total += value(c);
            }
            int fan = total % 4 == 0 ? 4 : total % 4;
            boolean[] f = new boolean[25];
            for (int i = 2; i < 22; i++) {
                String tag = FANTAN.get(i);
                f[i] = tag.startsWith("fan") ? tag.endsWith("" + fan) : tag.startsWith("kwok") ? tag.contains("" + fan)
                        : tag.charAt(0) - '0' == fan;
            }
            f[0] = total < 84;
            f[1] = total > 84;
            f[22] = total == 84;
            f[23] = fan % 2 == 1;
            f[24] = fan % 2 == 0;
            o.cards = cards.toString();
            o.result = flags(f);
            o.v = new int[]{fan};
            o.lucky = 1 + r.nextInt(12);
        }

        /** Hands p1, p2, p3, dealer; card j of hand k is dealt at position k*3+j+1, one card to each hand in turn. */
        private static void threepictures(Outcome o, Random r) {
            List<List<String>> hands = new ArrayList<>();
            for (int k = 0; k < 4; k++) hands.add(new ArrayList<>());
            for (int j = 0; j < 3; j++) for (int k = 0; k < 4; k++) deal(o, hands.get(k), k * 3 + j + 1, r);
            int[] score = new int[4];
            for (int k = 0; k < 4; k++) { // three pictures beat any point; same point: more pictures win
                int pictures = 0;
                for (String c : hands.get(k)) pictures += value(c) > 10 ? 1 : 0;
                score[k] = pictures == 3 ? 1000 : point(hands.get(k)) * 10 + pictures;
            }
            boolean[] f = new boolean[9];
            for (int k = 0; k < 3; k++) {
                f[k] = score[k] > score[3];
                f[3 + k] = score[k] == score[3];
                f[6 + k] = score[k] == 1000;
            }
            o.cards = hand(hands.get(0)) + "#" + hand(hands.get(1)) + "#" + hand(hands.get(2)) + "#" + hand(hands.get(3));
            o.result = flags(f);
        }

        /** Gross return per unit staked on tag. */
        BigDecimal pay(String tag, Outcome o) {
            String res = o.result;
            switch (name) {
                case "sevenup":
                    int win = o.v[0];
                    if (tag.equals("4")) return x(new int[]{0, 0, 3, 5, 20, 50, 100}[o.v[1]]);
                    return win == 2 ? x(tag.equals("3") ? 9 : 1) : tag.equals("" + (win + 1)) ? x(win == 0 ? 2.1 : 1.8) : x(0);
                case "baccarat": case "fabulous4": case "dragontiger":
                    int i = Integer.parseInt(tag) - 1;
                    boolean won = res.charAt(i) == '1', tie = res.charAt(2) == '1';
                    if (i < 2) return won ? x(i == 0 && gameId != 2 ? 1.95 : 2) : tie ? x(gameId == 2 ? 0.5 : 1) : x(0);
                    if (!won) return x(0);
                    if (gameId == 2) return x(i == 2 ? 12 : i < 5 ? 1.75 : 2.05); // odd has 7 of 13 values, even 6
                    return x(i == 2 ? 9 : i < 5 ? 12 : gameId == 12 ? (i == 5 ? 30 : 55) : 9);
                case "roulette": return roulette(tag, o.v[0]);
                case "sicbo": return sicbo(tag, o.v);
                case "colordice":
                    int c = Arrays.asList("small", "big", "odd", "even", "tie").indexOf(tag);
                    return res.charAt(c) == '1' ? x(c == 4 ? 31 : 2) : x(0);
                case "fantan":
                    boolean f = res.charAt(FANTAN.indexOf(tag)) == '1';
                    if (tag.contains("nim")) return f ? x(2.9) : tag.charAt(4) - '0' == o.v[0] ? x(1) : x(0);
                    return f ? x(tag.startsWith("fan") ? 3.85 : tag.equals("tie") ? 31 : 1.95) : x(0);
                case "tambola":
                    int n = o.v[0];
                    boolean t = ELEMENTS.contains(tag) ? ELEMENTS.indexOf(tag) == (n - 1) % 5
                            : tag.equals("small") ? n <= 45 : tag.equals("big") ? n > 45 : (n % 2 == 1) == tag.equals("odd");
                    return t ? x(ELEMENTS.contains(tag) ? 4.8 : 1.95) : x(0);
                default: // threepicture
                    int k = tag.charAt(1) - '1';
                    if (tag.endsWith("3pic")) return res.charAt(6 + k) == '1' ? x(75) : x(0);
                    return res.charAt(k) == '1' ? x(1.95) : res.charAt(3 + k) == '1' ? x(1) : x(0);
            }
        }

        private BigDecimal roulette(String tag, int n) {
            if (!codes.containsKey(tag)) {
                List<String> nums = Arrays.asList(tag.split("_"));
                return nums.contains("" + n) ? x(36 / nums.size()) : x(0);
            }
            int k = tag.charAt(tag.length() - 1) - '0';
            if (n == 0) return x(0);
            if (tag.startsWith("column")) return (n - 1) % 3 + 1 == k ? x(3) : x(0);
            if (tag.startsWith("dozen")) return (n - 1) / 12 + 1 == k ? x(3) : x(0);
            boolean won = tag.equals("red") ? RED.contains(n) : tag.equals("black") ? !RED.contains(n)
                    : tag.equals("odd") ? n % 2 == 1 : tag.equals("even") ? n % 2 == 0 : tag.equals("low") == n <= 18;
            return won ? x(2) : x(0);
        }

        private static BigDecimal sicbo(String tag, int[] d) {
            int total = d[0] + d[1] + d[2];
            boolean triple = d[0] == d[2];
            String[] t = tag.split("_");
            int a = t.length > 1 && !t[0].equals("any") ? Integer.parseInt(t[1]) : 0, count = 0;
            for (int v : d) count += v == a ? 1 : 0;
            switch (t[0]) {
                case "small": case "big": return !triple && (total <= 10) == t[0].equals("small") ? x(2) : x(0);
                case "odd": case "even": return !triple && (total % 2 == 1) == t[0].equals("odd") ? x(2) : x(0);
                case "total": return total == a ? x(SICBO_TOTAL[a]) : x(0);
                case "triple": return count == 3 ? x(181) : x(0);
                case "any": return triple ? x(31) : x(0);
                case "double": return count >= 2 ? x(11) : x(0);
                case "combo":
                    int b = Integer.parseInt(t[2]), cb = 0;
                    for (int v : d) cb += v == b ? 1 : 0;
                    return count > 0 && cb > 0 ? x(6) : x(0);
                default: return count > 0 ? x(1 + count) : x(0);
            }
        }
    }
}
