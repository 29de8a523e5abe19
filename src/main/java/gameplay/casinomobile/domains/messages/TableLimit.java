/*
 * Holds the betting limits of one table, built from a JSON object with a "table" id and a "limits"
 * array of Limit entries; User caches these per table and resolves a chosen id through find.
 */
package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.domains.Limit;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class TableLimit implements Serializable {
    public int table;
    public ArrayList<Limit> limits;

    public static TableLimit from(ObjectNode o) {
        TableLimit tl = new TableLimit();
        tl.table = o.get("table").asInt();
        tl.limits = new ArrayList<>();
        ArrayNode arr = (ArrayNode) o.get("limits");
        for (JsonNode node : arr)
            tl.limits.add(Limit.from((ObjectNode) node));
        return tl;
    }

    /**
     * Linear scan returning the first Limit with that id, or null when none matches.
     */
    public Limit find(long limitId) {
        for (Limit l : limits) {
            if (l.id == limitId)
                return l;
        }
        return null;
    }
}
