/*
 * Holds one satellite's readings, copied from GnssStatus by PositionSource's callback.
 */
package app.location;

public final class SatelliteInfo {
    public float azimuthDegrees;
    public int constellationType;
    public float cn0DbHz;
    public float elevationDegrees;
    public int svid;
    public boolean usedInFix;

    public SatelliteInfo() {
    }
}
