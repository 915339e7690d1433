/*
 * Adapts a raw Function0 into a Function0<Unit>: invoke runs the stored block, drops its result
 * and returns Unit.INSTANCE.
 */
package app.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockRunner implements Function0<Unit> {
    public final Function0 block;

    public BlockRunner(Function0 block) {
        this.block = block;
    }

    @Override
    public final Unit invoke() {
        block.invoke();
        return Unit.INSTANCE;
    }
}
