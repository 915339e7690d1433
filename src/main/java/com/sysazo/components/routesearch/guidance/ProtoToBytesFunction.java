/*
 * Casts its argument to yg.i_2 and returns that object's toByteArray() result.
 */
package com.sysazo.components.routesearch.guidance;

/**
 * {@link yg.i_2}のバイト配列への変換
 */
public final class ProtoToBytesFunction implements ib.e_2 {
    @Override
    public Object apply(Object o) {
        return ((yg.i_2) o).toByteArray();
    }
}
