/*
 * Two parking restriction kinds, each tied to a string label such as parking_stopping or parking.
 */
package map.traffic;

/**
 * 駐車規制種別
 */
public enum ParkingRestrictionType {
    /**
     * 駐車・停車禁止
     */
    RESTRICT_PARKING_STOPPING("parking_stopping"),

    /**
     * 駐車禁止
     */
    RESTRICT_PARKING("parking");

    public final String label;

    ParkingRestrictionType(String label) {
        this.label = label;
    }
}
