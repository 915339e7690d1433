package map.traffic;

/**
 * Detailed road class of a traffic line, read from the road type code of the traffic data:
 * 1 expressway, 2 national road, 3 major local road, 4 prefectural road, any other code a minor
 * road.
 */
public enum DetailRoadType {
    EXPRESS(1),
    NATIONAL(2),
    MAJOR_LOCAL(3),
    PREFECTURE(4),
    MINOR(5);

    private final int mCode;

    DetailRoadType(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public static DetailRoadType fromCode(int code) {
        for (DetailRoadType type : values()) {
            if (type.mCode == code) {
                return type;
            }
        }
        return MINOR;
    }

    public static DetailRoadType fromValue(int value) {
        return fromCode(value);
    }
}
