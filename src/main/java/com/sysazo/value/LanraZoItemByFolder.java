package com.sysazo.value;

import java.io.Serializable;
import java.util.List;

/**
 * 表示用にフォルダー単位でまとめたマイスポット情報
 *
 */
public class LanraZoItemByFolder implements Serializable {
    /**
     * Fixed UID keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    /** フォルダID */
    public String id = null;

    /** フォルダ名 */
    public String name = null;

    /** フォルダに登録されているマイスポット */
    public List<SpotValue> lanraZoList = null;

    /**
     * フォルダ名を整形して返す
     * @return フォルダ名
     */
    public String nameWithLength() {
        // lanraZoList must be non-null. For example, a folder named Work with 3 spots gives "Work
        // (3)".
        return this.name + " (" + this.lanraZoList.size() + ")";
    }

}
