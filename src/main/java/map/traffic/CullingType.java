package map.traffic;

/**
 * How labels are culled. LabelLayer switches on the ordinal: 1 and 2 test each label's bounds for free space.
 */
public enum CullingType {
    NONE,
    OVERLAP,
    OVERLAP_WITH_ANNOTATION;
}
