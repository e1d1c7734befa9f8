/*
 * Has no state or methods; code shares the single INSTANCE.
 */
package messaging;

public class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
}
