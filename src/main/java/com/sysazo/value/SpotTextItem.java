package com.sysazo.value;

import java.io.Serializable;

/**
 * スポット詳細情報のテキストアイテム。
 */
public class SpotTextItem implements Serializable {

    /**
     * 表示ラベル名。
     */
    public String label;

    /**
     * 表示値。
     */
    public String value;
}
