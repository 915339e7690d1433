package com.sysazo.local.bike.usecase;

import kotlin.jvm.functions.Function1;

import yw.c_2;

/**
 * Takes a loaded CategoryTree and passes it to onCategoryTreeLoaded with the captured use case and
 * continuation. Input of any other type fails the cast.
 */
public final class CategoryTreeHandler implements Function1 {

    public final CategoryUseCase useCase;
    public final c_2 continuation;

    public CategoryTreeHandler(final CategoryUseCase useCase, c_2 continuation) {
        this.useCase = useCase;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p0) {
        final c_2 continuation = this.continuation;
        final com.sysazo.local.bike.data.categorytree.CategoryTree it =
            (com.sysazo.local.bike.data.categorytree.CategoryTree) p0;
        return CategoryUseCase.onCategoryTreeLoaded(useCase, continuation, it);
    }
}
