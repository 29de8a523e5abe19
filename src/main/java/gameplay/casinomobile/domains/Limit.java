/*
 * Holds one betting limit set (its id, minimum and maximum stake, and chip values), parsed from a
 * Jackson object node and Serializable so it can be serialized.
 */
package gameplay.casinomobile.domains;

import java.io.Serializable;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class Limit implements Serializable {
    public long id;
    public double min, max;
    public double[] chips;

    /**
     * Expects id, min, max and an array named chips. Chip values keep their order, e.g. [1, 5, 25]
     * becomes {1.0, 5.0, 25.0}.
     */
    public static Limit from(ObjectNode node) {
        Limit limit = new Limit();
        limit.id = node.get("id").asLong();
        limit.min = node.get("min").asDouble();
        limit.max = node.get("max").asDouble();
        ArrayNode chips = (ArrayNode) node.get("chips");
        limit.chips = new double[chips.size()];
        for (int i = 0; i < limit.chips.length; i++) {
            limit.chips[i] = chips.get(i).asDouble();
        }
        return limit;
    }
}
