/*
 * Turns a ByteBuffer's remaining bytes into a UTF-8 String; malformed bytes become replacement
 * characters instead of raising errors.
 */
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class BufferDecoder {
    public static final BufferDecoder INSTANCE = new BufferDecoder();

    // Reads the buffer to its end.
    public static Object decode(ByteBuffer message) {
        return StandardCharsets.UTF_8.decode(message).toString();
    }
}
