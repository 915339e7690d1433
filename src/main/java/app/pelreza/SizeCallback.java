/*
 * Listener given the new width, height and density when a size changes.
 */
package app.pelreza;

public interface SizeCallback {
    void onSizeChanged(int width, int height, int density);
}
