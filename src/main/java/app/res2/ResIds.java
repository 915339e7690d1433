/*
 * Holds an Android resource id as a compile-time integer constant.
 */
package app.res2;

public final class ResIds {
    public static final int abc_vector_test = 0x7f080077;
}
