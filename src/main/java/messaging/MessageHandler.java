/*
 * Handles a message given as a ByteBuffer together with a Reply object.
 */
package messaging;

import channels.Reply;
import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, Reply reply);
}
