package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

/**
 * Bet types kept in tables: each bet-spot tag has the betlimit code it falls under and a name, and
 * each code has a name. An unknown tag has code -1; unknown tags and codes are named "Unknown bet".
 */
abstract class MappedTypes extends BetTypes {
    private final HashMap<String, Integer> mCodes = new HashMap<>();
    private final HashMap<String, Integer> mTypeNames = new HashMap<>();
    private final HashMap<Integer, Integer> mCodeNames = new HashMap<>();

    protected void type(String type, int code, int name) {
        mCodes.put(type, code);
        mTypeNames.put(type, name);
    }

    protected void code(int code, int name) {
        mCodeNames.put(code, name);
    }

    /**
     * A tag that is the only one under its code: both share the name.
     */
    protected void single(String type, int code, int name) {
        type(type, code, name);
        code(code, name);
    }

    @Override
    public int typeToCode(String type) {
        Integer code = mCodes.get(type);
        return code == null ? -1 : code;
    }

    @Override
    public int typeToName(String type) {
        Integer name = mTypeNames.get(type);
        return name == null ? R.string.bet_unknown : name;
    }

    @Override
    public Integer codeToName(int code) {
        Integer name = mCodeNames.get(code);
        return name == null ? R.string.bet_unknown : name;
    }
}
