/*
 * Gives every message the same fixed service UUID and hands the subclass's sequence id to
 * BleCommand.
 */
package app.ble.message;

import java.util.UUID;

import app.ble.BleCommand;

public abstract class MessageBase extends BleCommand {
    public static final UUID SERVICE_UUID =
            UUID.fromString("49535343-8841-43f4-a8d4-ecbe34729bb3");

    public MessageBase(int sequenceId) {
        super(SERVICE_UUID, sequenceId);
    }
}
