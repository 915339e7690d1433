/*
 * Callback that receives a loaded CategoryTree and hands it, with the captured CategoryUseCase and
 * Completable emitter, to CategoryUseCase.onCategoryTreeLoaded, returning that call's result.
 */
package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

import io.reactivex.CompletableEmitter;

public final class CategoryTreeHandler implements Function1 {

    public final CategoryUseCase useCase;
    public final CompletableEmitter continuation;

    public CategoryTreeHandler(final CategoryUseCase useCase, CompletableEmitter continuation) {
        this.useCase = useCase;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p0) {
        // The emitter goes along with the tree so the static handler gets the same Completable
        // subscriber this callback was built for.
        final CompletableEmitter continuation = this.continuation;
        final com.sysazo.local.bike.data.categorytree.CategoryTree it =
            (com.sysazo.local.bike.data.categorytree.CategoryTree) p0;
        return CategoryUseCase.onCategoryTreeLoaded(useCase, continuation, it);
    }
}
