package scan;

/**
 * The state of the helmet HUD's advertise scan.
 */
public final class BleScanStateEvent {
    public enum ScanState {
        /** No scan is running. */
        STATE_IDLE,
        STATE_SCANNING
    }
}
