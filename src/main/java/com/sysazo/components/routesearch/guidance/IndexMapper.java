package com.sysazo.components.routesearch.guidance;

/**
 * Each nested subclass passes its constructor argument unchanged as the kind.
 */
public class IndexMapper {

    public static final class IndexMapperKindA extends IndexMapper {
        public IndexMapperKindA(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindB extends IndexMapper {
        public IndexMapperKindB(int index) {
            super(index);
        }
    }

    /**
     * Table entries 1 to 11 map to codes 0 to 10, 12 maps to 14 and 13 maps to 15, so codes 11 to
     * 13 never match. The walk stops at the first matching code; a kind with no match walks the
     * whole table. Any table entry outside 1 to 13 throws NullPointerException through "throw
     * null".
     */
    public IndexMapper(int kind) {
        // Walks the kind table until the code of the given kind is reached.
        int[] kinds = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        int length = kinds.length;
        for (int i = 0; i < length; i++) {
            int code;
            switch (kinds[i]) {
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
                default:
                    throw null;
            }
            if (kind == code) {
                break;
            }
        }
    }

    public static final class IndexMapperKindC extends IndexMapper {
        public IndexMapperKindC(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindD extends IndexMapper {
        public IndexMapperKindD(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindE extends IndexMapper {
        public IndexMapperKindE(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindF extends IndexMapper {
        public IndexMapperKindF(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindG extends IndexMapper {
        public IndexMapperKindG(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindH extends IndexMapper {
        public IndexMapperKindH(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindI extends IndexMapper {
        public IndexMapperKindI(int index) {
            super(index);
        }
    }

    public static final class IndexMapperKindJ extends IndexMapper {
        public IndexMapperKindJ(int index) {
            super(index);
        }
    }
}
