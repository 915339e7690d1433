package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.RecentLogRepository;

import nw.d_2;

/**
 * Each get call resolves both providers and returns a new RecentLogUseCase.
 */
public final class RecentLogUseCase_Factory implements d_2 {
    private final d_2<RecentLogRepository> repositoryProvider;
    private final d_2<MemberUseCase> memberUseCaseProvider;

    @Override
    public RecentLogUseCase get() {
        return newInstance(this.repositoryProvider.get(), this.memberUseCaseProvider.get());
    }

    public RecentLogUseCase_Factory(d_2<RecentLogRepository> repositoryProvider, d_2<MemberUseCase> memberUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.memberUseCaseProvider = memberUseCaseProvider;
    }

    public static RecentLogUseCase_Factory create(d_2<RecentLogRepository> repositoryProvider, d_2<MemberUseCase> memberUseCaseProvider) {
        return new RecentLogUseCase_Factory(repositoryProvider, memberUseCaseProvider);
    }

    /**
     * Builds the use case directly from a ready repository and member use case, bypassing the
     * providers.
     */
    public static RecentLogUseCase newInstance(RecentLogRepository repository, MemberUseCase memberUseCase) {
        return new RecentLogUseCase(repository, memberUseCase);
    }
}
