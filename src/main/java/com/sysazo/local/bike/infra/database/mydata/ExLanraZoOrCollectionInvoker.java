/*
 * Lets one Function1 class serve two unrelated calls, picked by kind when the instance is built.
 * With kind 0, the captured object is a String key and the argument a SQLiteConnection, both
 * passed to ExLanraZoDao_Impl.runSelectByKey; any other kind passes both to AbstractCollection.m.
 */
package com.sysazo.local.bike.infra.database.mydata;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ExLanraZoOrCollectionInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    /**
     * Holds the key for kind 0 and the collection otherwise, so its runtime type must match kind.
     */
    public final Object captured;

    public ExLanraZoOrCollectionInvoker(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object argument) {
        // Only 0 is tested, so 1, -1 or any other value all take the default branch.
        switch (kind) {
            case 0:
                return ExLanraZoDao_Impl.runSelectByKey((String) captured, (SQLiteConnection) argument);
            default:
                return AbstractCollection.m((AbstractCollection) captured, argument);
        }
    }
}
