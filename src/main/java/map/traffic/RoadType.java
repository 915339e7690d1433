package map.traffic;

/**
 * Road kind of a traffic line: expressway or ordinary road. It is read from the same road type
 * code as DetailRoadType: the expressway code gives EXPRESS, any other code ORDINARY.
 */
public enum RoadType {
    ORDINARY,
    EXPRESS;

    public static RoadType fromCode(int code) {
        return DetailRoadType.fromCode(code) == DetailRoadType.EXPRESS ? EXPRESS : ORDINARY;
    }

    public static RoadType fromValue(int value) {
        return fromCode(value);
    }
}
