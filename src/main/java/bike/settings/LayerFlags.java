/*
 * Mutable set of three on/off flags for bikes, traffic and parking.
 */
package bike.settings;

public final class LayerFlags {
    public boolean bikes;
    public boolean traffic;
    public boolean parking;
}
