/*
 * Pairs a protocol message type with its JSON content as a Jackson ObjectNode; the one-argument
 * constructor and create start from an empty object.
 */
package gameplay.casinomobile.domains.messages;

import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

/** One message of the game-server protocol: its type and its content. */
public class Message {
    public String type;
    public ObjectNode content;

    public Message(String type) {
        this(type, JsonNodeFactory.instance.objectNode());
    }

    public Message(String type, ObjectNode content) {
        this.type = type;
        this.content = content;
    }

    public static Message create(String type) {
        return new Message(type);
    }

    /**
     * Expects a "table" field, since ObjectNode.get returns null when it is absent.
     */
    public int tableId() {
        return content.get("table").asInt();
    }
}
