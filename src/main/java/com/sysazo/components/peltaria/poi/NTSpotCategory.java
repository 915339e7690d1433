/*
 * Holds one spot category (code, name and numeric id) and works out its depth in a four-level
 * hierarchy from the length of the code alone. The nested enum maps code lengths 2, 4, 7 and 10 to
 * levels 0 through 3. It moves between levels by adding or subtracting one from the level value,
 * and gives null past either end. The level is computed once, in the constructor, so hasChildren
 * depends only on the code given there.
 */
package com.sysazo.components.peltaria.poi;

/**
 * カテゴリ情報 {@link NTSpotCategory}.
 */
public class NTSpotCategory {

    /** Invalid value of "CategoryId". */
    public static final int CATEGORY_ID_NONE = 0;

    /**
     * カテゴリの階層の高さ {@link CategoryLevel}.
     */
    public enum CategoryLevel {

        /** 大カテゴリ. */
        LARGE(0),

        /** 中カテゴリ. */
        MIDDLE(1),

        /** 小カテゴリ. */
        SMALL(2),

        /** 詳細カテゴリ. */
        DETAIL(3);

        /**
         * Depth from 0 to 3; valueOf and the child and parent lookups depend on these values being
         * consecutive.
         */
        private final int mValue;

        /**
         * Linear search over the four constants; any value outside 0..3 gives null rather than an
         * exception, so getChildLevel on DETAIL and getParentLevel on LARGE both return null.
         */
        public static CategoryLevel valueOf(int value) {
            for (CategoryLevel mode : values()) {
                if (value == mode.mValue) {
                    return mode;
                }
            }

            return null;
        }

        private CategoryLevel(int value) {
            mValue = value;
        }

        /**
         * Get CategoryLevel from category code.
         *
         * @param code
         *            category code
         * @return CategoryLevel
         */
        public static CategoryLevel getLevel(String code) {
            if (code == null) {
                return null;
            }

            // Only the length is checked, not the characters: "0123" gives MIDDLE, while a 3- or
            // 5-character code gives null.
            switch (code.length()) {
            case 2:
                return LARGE;
            case 4:
                return MIDDLE;
            case 7:
                return SMALL;
            case 10:
                return DETAIL;
            default:
                return null;
            }
        }

        public CategoryLevel getChildLevel() {
            return valueOf(mValue + 1);
        }

        public CategoryLevel getParentLevel() {
            return valueOf(mValue - 1);
        }

        public int getValue() {
            return mValue;
        }
    }

    private CategoryLevel mLevel = null;
    private String mCode;
    private String mName;
    private int mCategoryId;

    public NTSpotCategory(String code, String name, int categoryId) {
        mCode = code;
        mName = name;
        mCategoryId = categoryId;
        // Derived once; it is null for a code of any other length, and nothing later updates it.
        mLevel = CategoryLevel.getLevel(mCode);
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * Get category level.
     *
     * @return category level
     */
    public CategoryLevel getLevel() {
        return mLevel;
    }

    public String getName() {
        return mName;
    }

    /**
     * カテゴリが子をもつか。
     *
     * @return true if category has a child category
     */
    public boolean hasChildren() {
        // A null level counts as having no children, as does DETAIL; for example, code "0101"
        // gives MIDDLE, so the result is true.
        return (mLevel != null) && (mLevel != CategoryLevel.DETAIL);
    }
}
