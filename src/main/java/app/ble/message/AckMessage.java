package app.ble.message;

/** Message without fields; the payload is passed through unchanged. */
public final class AckMessage extends MessageBase {
    /**
     * Sends the caller's payload unchanged and does not wait for a reply.
     */
    public AckMessage(int sequenceId) { super(sequenceId); }
    @Override public final boolean hasPayload() { return true; }
    @Override public final boolean expectsReply() { return false; }
    @Override public final byte[] encode(byte[] payload) { return payload; }
}
