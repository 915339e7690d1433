package map.traffic;

/**
 * Mesh code format of map data. TileKeys switches on the ordinal: 0 reads the NTJ standard mesh scale, 2 derives the scale from the length of a JIS local mesh code.
 */
public enum MeshFormat {
    NTJ_STANDARD_MESH,
    NTJ_VFORMAT_MESH,
    JIS_LOCAL_MESH;
}
