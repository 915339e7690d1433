package com.sysazo.local.bike.presentation.ridersroute.list;

import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase;
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase;

import nw.d_2;

public final class PublishedRidersRouteListViewModel_Factory implements d_2<PublishedRidersRouteListViewModel> {
    private final d_2<RidersRouteShareUseCase> shareUseCaseProvider;
    private final d_2<PublishedRidersRouteUseCase> useCaseProvider;

    @Override
    public PublishedRidersRouteListViewModel get() {
        // Each call resolves both providers and builds a new view model; the argument order must
        // match the constructor.
        return newInstance(this.useCaseProvider.get(), this.shareUseCaseProvider.get());
    }

    public PublishedRidersRouteListViewModel_Factory(d_2<PublishedRidersRouteUseCase> provider, d_2<RidersRouteShareUseCase> provider2) {
        this.useCaseProvider = provider;
        this.shareUseCaseProvider = provider2;
    }

    /**
     * Static entry point that wires the two providers; newInstance skips providers and takes ready
     * use cases.
     */
    public static PublishedRidersRouteListViewModel_Factory create(d_2<PublishedRidersRouteUseCase> provider, d_2<RidersRouteShareUseCase> provider2) {
        return new PublishedRidersRouteListViewModel_Factory(provider, provider2);
    }

    public static PublishedRidersRouteListViewModel newInstance(PublishedRidersRouteUseCase publishedRidersRouteUseCase, RidersRouteShareUseCase ridersRouteShareUseCase) {
        return new PublishedRidersRouteListViewModel(publishedRidersRouteUseCase, ridersRouteShareUseCase);
    }
}
