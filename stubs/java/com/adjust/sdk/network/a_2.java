// Stand-in for the Adjust SDK v4: network.a_2 is an R8-merged helper class; its a(count, builder)
// drops the last count characters of the builder (used to cut a trailing separator).
package com.adjust.sdk.network;

public final class a_2 {
    private a_2() {
    }

    public static void a(int count, StringBuilder builder) {
        builder.setLength(builder.length() - count);
    }
}
