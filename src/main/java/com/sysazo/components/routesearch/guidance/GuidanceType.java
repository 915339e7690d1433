/*
 * Maps an int type to a guidance code at construction and keeps no result. The constructor walks a
 * fixed list of entries 1 through 13, turns each entry into a code through a switch, and stops at
 * the first code equal to the given type. Nine nested final variants, A through I, add nothing and
 * pass their type straight to this constructor.
 */
package com.sysazo.components.routesearch.guidance;

public class GuidanceType {

    public GuidanceType(int type) {
        // 種別値の対応表を走査し、指定値に一致した時点で終了する
        int[] values = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        int length = values.length;
        for (int index = 0; index < length; index++) {
            int code;
            // Entries 1 to 11 give codes 0 to 10, entry 12 gives 14 and entry 13 gives 15, so
            // codes 11 to 13 are never produced. For example, type 14 stops the loop at entry 12,
            // while type 11 runs all 13 entries without a match.
            switch (values[index]) {
                case 1:
                    code = 0;
                    break;
                case 2:
                    code = 1;
                    break;
                case 3:
                    code = 2;
                    break;
                case 4:
                    code = 3;
                    break;
                case 5:
                    code = 4;
                    break;
                case 6:
                    code = 5;
                    break;
                case 7:
                    code = 6;
                    break;
                case 8:
                    code = 7;
                    break;
                case 9:
                    code = 8;
                    break;
                case 10:
                    code = 9;
                    break;
                case 11:
                    code = 10;
                    break;
                case 12:
                    code = 14;
                    break;
                case 13:
                    code = 15;
                    break;
                // The list holds only 1 to 13 and each has its own case, so the loop does not
                // reach this branch.
                default:
                    throw null;
            }
            // A match only ends the loop early; nothing is assigned, so the built object is the
            // same for every type.
            if (type == code) {
                break;
            }
        }
    }

    public static final class GuidanceTypeVariantA extends GuidanceType {
        public GuidanceTypeVariantA(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantB extends GuidanceType {
        public GuidanceTypeVariantB(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantC extends GuidanceType {
        public GuidanceTypeVariantC(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantD extends GuidanceType {
        public GuidanceTypeVariantD(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantE extends GuidanceType {
        public GuidanceTypeVariantE(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantF extends GuidanceType {
        public GuidanceTypeVariantF(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantG extends GuidanceType {
        public GuidanceTypeVariantG(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantH extends GuidanceType {
        public GuidanceTypeVariantH(int type) {
            super(type);
        }
    }

    public static final class GuidanceTypeVariantI extends GuidanceType {
        public GuidanceTypeVariantI(int type) {
            super(type);
        }
    }
}
