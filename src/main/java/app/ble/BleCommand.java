package app.ble;

import java.util.UUID;

import app.command.HudCommand;

/**
 * A message for the helmet HUD: the GATT service it is written to, its sequence id, and how its
 * fields are packed into the payload. The send queue keeps at most one waiting command per
 * sequence id, so a newer message of a kind replaces the one still waiting.
 */
public abstract class BleCommand implements HudCommand {
    public final UUID serviceUuid;
    public final int sequenceId;

    public BleCommand(UUID serviceUuid, int sequenceId) {
        this.serviceUuid = serviceUuid;
        this.sequenceId = sequenceId;
    }

    public abstract boolean hasPayload();

    public abstract boolean expectsReply();

    /** Packs the fields into the payload and returns it. */
    public abstract byte[] encode(byte[] payload);

    @Override
    public Object getKey() {
        return sequenceId;
    }
}
