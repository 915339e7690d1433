package com.sysazo.value;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Spot extra data.
 * スポットエクストラデータ
 */
public class SpotExtraValue implements Serializable {

    /**
     * スポットサブカテゴリ
     */
    @SerializedName("subcategories")
    List<List<SpotCategoryValue>> subCategories;

    /**
     * スポットカテゴリコード
     */
    public String code;

    /**
     * スポットカテゴリ名
     */
    public String name;
}
