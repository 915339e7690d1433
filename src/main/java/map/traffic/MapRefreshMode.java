/*
 * Map refresh levels, coded from NONE at 0 to REFRESH at 3.
 */
package map.traffic;

/**
 * 地図上の表示リフレッシュ方法種別
 */
public enum MapRefreshMode {
    /** ノーリフレッシュ */
    NONE(0),
    /** インバリデート */
    INVALIDATE(1),
    /** 更新 */
    UPDATE(2),
    /** リフレッシュ */
    REFRESH(3);

    public final int code;

    MapRefreshMode(int code) {
        this.code = code;
    }
}
