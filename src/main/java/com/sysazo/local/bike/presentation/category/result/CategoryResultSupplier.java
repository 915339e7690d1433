/*
 * A Function0 with two untyped slots whose meaning depends on id. For id 0, first must be a Spot
 * and second the CategoryResultViewModel that adds it as a via point. For any other id, first must
 * be a FenmeTiaTopAdapter and second a History item, which are passed to the history click
 * handler.
 */
package com.sysazo.local.bike.presentation.category.result;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.fenmetia.top.adapter.FenmeTiaTopAdapter;

import kotlin.jvm.functions.Function0;

public final class CategoryResultSupplier implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return CategoryResultViewModel.addSpotAsVia((Spot) this.first, (CategoryResultViewModel) this.second);
            default:
                return FenmeTiaTopAdapter.HistoryViewHolder.clickSpotHistory((FenmeTiaTopAdapter) this.first, (FenmeTiaTopAdapter.FenmeTiaTopItem.History) this.second);
        }
    }

    /**
     * The id comes first here, unlike the consumers and transformers, which take it last.
     */
    public CategoryResultSupplier(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }
}
