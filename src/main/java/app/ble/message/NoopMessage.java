package app.ble.message;

/** Message without fields; the payload is passed through unchanged. */
public final class NoopMessage extends MessageBase {
    /**
     * Behaves exactly like AckMessage; only the class type tells the two apart.
     */
    public NoopMessage(int sequenceId) { super(sequenceId); }
    @Override public final boolean hasPayload() { return true; }
    @Override public final boolean expectsReply() { return false; }
    @Override public final byte[] encode(byte[] payload) { return payload; }
}
