/*
 * Dagger provider that builds a new PublishedRidersRouteListViewModel on every get call, asking
 * the route use-case provider first and the share use-case provider second. create and the
 * constructor only store the two providers and resolve nothing. newInstance builds the view model
 * directly from use cases that have already been obtained, in the same argument order.
 */
package com.sysazo.local.bike.presentation.ridersroute.list;

import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase;
import com.sysazo.local.bike.usecase.RidersRouteShareUseCase;

import dagger.internal.Provider;

public final class PublishedRidersRouteListViewModel_Factory implements Provider<PublishedRidersRouteListViewModel> {
    private final Provider<RidersRouteShareUseCase> shareUseCaseProvider;
    private final Provider<PublishedRidersRouteUseCase> useCaseProvider;

    @Override
    public PublishedRidersRouteListViewModel get() {
        return newInstance(this.useCaseProvider.get(), this.shareUseCaseProvider.get());
    }

    /**
     * The first provider supplies the route use case and the second the share use case, matching
     * the order newInstance passes them to the view model.
     */
    public PublishedRidersRouteListViewModel_Factory(Provider<PublishedRidersRouteUseCase> provider, Provider<RidersRouteShareUseCase> provider2) {
        this.useCaseProvider = provider;
        this.shareUseCaseProvider = provider2;
    }

    public static PublishedRidersRouteListViewModel_Factory create(Provider<PublishedRidersRouteUseCase> provider, Provider<RidersRouteShareUseCase> provider2) {
        return new PublishedRidersRouteListViewModel_Factory(provider, provider2);
    }

    public static PublishedRidersRouteListViewModel newInstance(PublishedRidersRouteUseCase publishedRidersRouteUseCase, RidersRouteShareUseCase ridersRouteShareUseCase) {
        return new PublishedRidersRouteListViewModel(publishedRidersRouteUseCase, ridersRouteShareUseCase);
    }
}
