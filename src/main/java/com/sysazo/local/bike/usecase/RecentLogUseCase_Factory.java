/*
 * Dagger factory for RecentLogUseCase that stores a recent-log repository provider and a member
 * use-case provider. create forwards to the constructor, and each get resolves both and builds a
 * new use case through newInstance.
 */
package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.RecentLogRepository;

import dagger.internal.Provider;

public final class RecentLogUseCase_Factory implements Provider {
    private final Provider<RecentLogRepository> repositoryProvider;
    private final Provider<MemberUseCase> memberUseCaseProvider;

    @Override
    public RecentLogUseCase get() {
        // The repository resolves before the member use case. If either provider throws, get
        // throws and nothing is built.
        return newInstance(this.repositoryProvider.get(), this.memberUseCaseProvider.get());
    }

    public RecentLogUseCase_Factory(Provider<RecentLogRepository> repositoryProvider, Provider<MemberUseCase> memberUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.memberUseCaseProvider = memberUseCaseProvider;
    }

    public static RecentLogUseCase_Factory create(Provider<RecentLogRepository> repositoryProvider, Provider<MemberUseCase> memberUseCaseProvider) {
        return new RecentLogUseCase_Factory(repositoryProvider, memberUseCaseProvider);
    }

    public static RecentLogUseCase newInstance(RecentLogRepository repository, MemberUseCase memberUseCase) {
        return new RecentLogUseCase(repository, memberUseCase);
    }
}
