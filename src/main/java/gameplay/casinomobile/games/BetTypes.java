/*
 * Maps a game id to the BetTypes subclass that converts bet type strings and codes for that game;
 * subclasses supply the three conversions, and the static table is filled once when the class
 * loads.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

public abstract class BetTypes {

    public abstract int typeToName(String type);

    public abstract int typeToCode(String type);

    public abstract Integer codeToName(int code);

    private static final SparseArray<BetTypes> types = new SparseArray<>();
    static {
        types.put(1, new BaccaratTypes());
        types.put(2, new DragonTigerTypes());
        types.put(5, new SevenUpTypes());
        types.put(4, new RouletteTypes());
        types.put(3, new SicboTypes());
        types.put(101, new BaccaratTypes());
        types.put(7, new ColordiceTypes());
        types.put(9, new TambolaTypes());
        types.put(6, new ThreepicturesTypes());
        types.put(10, new FantanTypes());
        types.put(12, new Fabulous4Types());
        types.put(21, new BaccaratTypes());
        types.put(201, new BaccaratTypes());
    }

    /**
     * Returns null for an unregistered id; ids 1, 21, 101 and 201 each get their own BaccaratTypes
     * instance.
     */
    public static BetTypes findTypes(int gameID) {
        return types.get(gameID);
    }

}
