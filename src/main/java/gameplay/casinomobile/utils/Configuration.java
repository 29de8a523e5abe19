package gameplay.casinomobile.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.User;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Global settings and table facts. The settings are public static and not final, because
 * initialize copies config.properties into them by name, and the version service's XML overrides
 * them by name through SplashActivity.parseSetting.
 */
public class Configuration {
    // Settings (config.properties, then the version service's XML)
    public static String VERSION_SERVICE;
    public static String VERSION;
    public static String OPERATOR = "";
    public static String SYSTEM = "";
    public static String SERVER;
    public static String TOKEN_SERVICE;
    public static String SIGNUP_URL;
    /** Pages of the W88 sport, slot and keno products, shown in a web view from the W88 lobby. */
    public static String SPORT_URL, SLOT_URL, KENO_URL;
    // Pages of the help, rules, payout and deposit screens (HelpsFragment, RulesFragment, Deposit*Fragment).
    public static String HELP_URL;
    public static String RULES_URL;
    public static String PAYOUT_URL;
    public static String DEPOSIT_URL;
    public static String STATIC_RESOURCES_ROOT;
    public static String APK_NAME = "casino.apk";
    public static String TIME_ZONE = "UTC";
    public static boolean NEW_THEME = false;
    /** Seconds at a table without a confirmed bet before the session ends (MainActivity's idle timer). */
    public static int LONG_TIME_NO_BET_SECONDS = 900;

    public static String TABLE_1_VIDEO, TABLE_2_VIDEO, TABLE_3_VIDEO, TABLE_4_VIDEO, TABLE_5_VIDEO,
            TABLE_6_VIDEO, TABLE_7_VIDEO, TABLE_8_VIDEO, TABLE_9_VIDEO, TABLE_11_VIDEO, TABLE_14_VIDEO,
            TABLE_15_VIDEO, TABLE_51_VIDEO, TABLE_52_VIDEO, TABLE_53_VIDEO, TABLE_54_VIDEO,
            TABLE_55_VIDEO, TABLE_56_VIDEO, TABLE_57_VIDEO, TABLE_58_VIDEO, TABLE_59_VIDEO,
            TABLE_61_VIDEO, TABLE_63_VIDEO, TABLE_66_VIDEO;

    // Runtime state
    public static boolean isAppInBackground = false;
    public static CountDownTimer onLongTimeNoBetTimer;
    public static int selectStudio = 1;
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static NumberFormat currencyFormatter = new DecimalFormat("#,##0.00");

    /** Status per table id as the lobby last reported it; a table never reported counts as shown. */
    private static final Map<Integer, Integer> tableStatuses = new HashMap<>();

    /** Copies every property whose key names a public static field into that field. */
    public static void initialize(Properties props) throws IllegalAccessException {
        for (String name : props.stringPropertyNames()) {
            Field field;
            try {
                field = Configuration.class.getField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            if (!Modifier.isStatic(field.getModifiers())) continue;
            String value = props.getProperty(name).trim();
            if (field.getType() == boolean.class) {
                field.set(null, Boolean.valueOf(value));
            } else if (field.getType() == int.class) {
                field.set(null, Integer.parseInt(value));
            } else if (field.getType() == String.class) {
                field.set(null, value);
            }
        }
    }

    /** Where the upgrade download goes: the app's external cache when there is one, so the installer can read it. */
    public static File temporaryFile(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return dir == null ? null : new File(dir, APK_NAME);
    }

    /** Amounts are shown with the player's currency symbol and two decimals. */
    public static void initCurrency(User user) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        if (user.currency != null) {
            try {
                format.setPositivePrefix(Currency.getInstance(user.currency).getSymbol() + " ");
                format.setNegativePrefix("-" + Currency.getInstance(user.currency).getSymbol() + " ");
            } catch (IllegalArgumentException e) {
                format.setPositivePrefix(user.currency + " ");
                format.setNegativePrefix("-" + user.currency + " ");
            }
        }
        currencyFormatter = format;
    }

    /** The token service's request body: the account and the operator it belongs to. */
    public static String requestTokenData(User user) {
        ObjectNode node = new ObjectMapper().createObjectNode();
        node.put("username", user.username);
        node.put("password", user.password);
        node.put("operator", OPERATOR);
        return node.toString();
    }

    /** Super98 companion tables (101-103, 501-503, 511) are the same table as their base. */
    private static int baseTable(int table) {
        if (table > 500 && table < 600) return table - 450;
        if (table > 100 && table < 200) return table - 100;
        return table;
    }

    public static String gameName(int table) {
        switch (baseTable(table)) {
            case 4: case 54: return "dragontiger";
            case 14: return "sevenup";
            case 5: case 55: return "sicbo";
            case 9: case 59: return "colordice";
            case 15: return "fantan";
            case 6: case 56: return "roulette";
            case 8: case 58: return "threepicture";
            case 12: case 62: return "tambola";
            case 66: return "fabulous4";
            default: return "baccarat";
        }
    }

    public static String gameType(int table) {
        return squeezeTable(table) ? "squeeze_baccarat" : gameName(table);
    }

    public static int gameTitle(int table) {
        if (table != baseTable(table)) return R.string.game_super98;
        if (squeezeTable(table)) return R.string.game_squeeze_baccarat;
        switch (gameName(table)) {
            case "dragontiger": return R.string.game_dragontiger;
            case "sevenup": return R.string.game_sevenup;
            case "sicbo": return R.string.game_sicbo;
            case "colordice": return R.string.game_colordice;
            case "fantan": return R.string.game_fantan;
            case "roulette": return R.string.game_roulette;
            case "threepicture": return R.string.game_threepictures;
            case "tambola": return R.string.game_tambola;
            case "fabulous4": return R.string.game_fabulous4;
            default: return R.string.game_baccarat;
        }
    }

    /** The exit row of the side list asks with -1. */
    public static int gameIcon(int table) {
        if (table < 0) return R.drawable.game_icon_exit;
        switch (gameName(table)) {
            case "dragontiger": return R.drawable.game_icon_dragontiger;
            case "sevenup": return R.drawable.game_icon_sevenup;
            case "sicbo": return R.drawable.game_icon_sicbo;
            case "colordice": return R.drawable.game_icon_colordice;
            case "fantan": return R.drawable.game_icon_fantan;
            case "roulette": return R.drawable.game_icon_roulette;
            case "threepicture": return R.drawable.game_icon_threepictures;
            case "tambola": return R.drawable.game_icon_tambola;
            case "fabulous4": return R.drawable.game_icon_fabulous4;
            default: return R.drawable.game_icon_baccarat;
        }
    }

    /** The number the players know a table by: 613 is table 63, 223 is table 23. */
    public static String gameDisplayID(int table) {
        int base = baseTable(table);
        if (base == 613) return "63";
        if (base == 223) return "23";
        return String.valueOf(base);
    }

    /** Tables 51 and up are studio 2. */
    public static int tableStudio(int table) {
        return baseTable(table) > 50 ? 2 : 1;
    }

    public static boolean turboTable(int table) {
        int base = baseTable(table);
        return base == 613 || base == 223;
    }

    public static boolean squeezeTable(int table) {
        int base = baseTable(table);
        return base == 7 || base == 57;
    }

    /** Tables that have a Super98 companion. */
    public static boolean super98Table(int table) {
        return super98Table(table, 1) || super98Table(table, 2);
    }

    /** Group 1 pairs 1-3 with 101-103, group 2 pairs 51-53 and 61 with 501-503 and 511. */
    public static boolean super98Table(int table, int group) {
        int base = baseTable(table);
        if (group == 1) return base >= 1 && base <= 3;
        return (base >= 51 && base <= 53) || base == 61;
    }

    public static boolean isSameTable(int table1, int table2) {
        return baseTable(table1) == baseTable(table2);
    }

    public static Integer tableStatus(int table) {
        Integer status = tableStatuses.get(table);
        return status == null ? 1 : status;
    }

    public static void updateTableStatus(int table, int status) {
        tableStatuses.put(table, status);
    }

    /** Bet error codes the server sends, as string resources; -1 for a code with no text. */
    public static int error(int code) {
        switch (code) {
            case 1: return R.string.error_betting_closed;
            case 2: return R.string.error_insufficient_balance;
            case 3: return R.string.error_over_limit;
            case 4: return R.string.error_unknown_bet_type;
            case 5: return R.string.error_not_logged_in;
            default: return -1;
        }
    }

    public static String formatDecimal(double value, boolean grouping) {
        DecimalFormat format = new DecimalFormat(value == Math.rint(value) ? "#,##0" : "#,##0.00");
        format.setGroupingUsed(grouping);
        return format.format(value);
    }

    public static int toPixels(int dp) {
        return Math.round(dp * displayMetrics.density);
    }

    public static boolean landscapeOrientation() {
        return displayMetrics.widthPixels > displayMetrics.heightPixels;
    }

    public static boolean newTheme() {
        return NEW_THEME;
    }
}
