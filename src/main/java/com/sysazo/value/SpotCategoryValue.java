/*
 * Serializable category with a code, name, reading, level and child categories. getCategoryIcon
 * maps a list of categories to a drawable.
 */
package com.sysazo.value;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

public class SpotCategoryValue implements Serializable {

	/** コード */
	public String code;

	/** カテゴリ名 */
	public String name;

	/** カテゴリ名読み */
	public String ruby;

	/** カテゴリレベル */
	public String level;

	/** 子カテゴリリスト */
	public List<SpotCategoryValue> children;

    /**
     * カテゴリ一覧よりアイコンを取得する。
     *
     * @param categories カテゴリ一覧
     * @return カテゴリのアイコンリソースID(無ければデフォルトのアイコン)
     */
    public static int getCategoryIcon(Context context, List<SpotCategoryValue> categories) {
        // A null context or list returns the default icon id.
        if ((context == null) || (categories == null)) {
            return 2131230992;
        }

        for (SpotCategoryValue category : categories) {
            // Looks up a drawable named "category_" plus the code in this package; for code "A1"
            // it tries "category_A1". getIdentifier returns 0 when no such drawable exists, and
            // the loop moves on. The first category with a match wins, children are not searched,
            // and an empty list or no match returns the default.
            int icon = context.getResources().getIdentifier(
                    "category_" + category.code, "drawable", context.getPackageName());
            if (icon > 0) {
                return icon;
            }
        }

        return 2131230992;
    }

}
