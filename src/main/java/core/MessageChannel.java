/*
 * Bundles a messenger, a channel name, a JsonCodec and an untyped task queue; it only stores them
 * and sends nothing itself.
 */
package core;

import messaging.JsonCodec;
import messaging.Messenger;

public class MessageChannel {
    public Messenger messenger;
    public String name;
    public JsonCodec codec;
    public Object taskQueue;

    public MessageChannel(Messenger messenger, String name, JsonCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }
}
