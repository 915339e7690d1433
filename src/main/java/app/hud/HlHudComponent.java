package app.hud;

/**
 * A part of the helmet HUD link (the Bluetooth connection, the command sender) that follows the
 * host's lifecycle: it is resumed with the host and released when the HUD link ends.
 */
public interface HlHudComponent {

    /**
     * Called when the host resumes. Parts that hold no connection of their own do nothing.
     */
    default void onResume() {
    }

    /**
     * Drops every registration and connection the part holds.
     */
    void release();
}
