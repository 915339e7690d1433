package com.sysazo.value;

import java.io.Serializable;

/**
 * スポット情報内のbooleanの汎用value
 */
public class SpotBooleanItem implements Serializable {

    /** 表示名 */
    public String label;

    /** 値 */
    public boolean value;
}
