/*
 * Each setState call posts a message to the host's handler with what-code 1 and the boolean boxed
 * as its obj.
 */
package unnamed;

import android.os.Message;

public final class BooleanMessageSender implements StateListener {

    private final MessageHost service;

    public BooleanMessageSender(MessageHost service) {
        this.service = service;
    }

    @Override
    public void setState(boolean flag) {
        MessageHost service = this.service;
        Message msg = service.handler.obtainMessage(1, (boolean)flag);
        service.handler.sendMessage(msg);
    }
}
