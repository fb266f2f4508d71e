/*
 * A Handler.Callback that runs Runnables carried in message.obj and passes every other message on
 * to the Handler.
 */
package messaging;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the messages of a handler for its owner; kind picks the use.
 * 1: a message carrying a Runnable (its obj) runs it; others are left to the handler.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public MessageCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 1:
            // Every kind, not only 1, reaches this branch.
            default:
                if (message.obj instanceof Runnable) {
                    ((Runnable) message.obj).run();
                    // Returning true tells the Handler the message is consumed, so its own
                    // handleMessage is skipped.
                    return true;
                }
                // Returning false lets the Handler's own handleMessage process the message.
                return false;
        }
    }
}
