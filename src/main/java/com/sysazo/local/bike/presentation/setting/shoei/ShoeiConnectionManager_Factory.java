/*
 * A Dagger provider for ShoeiConnectionManager. It holds providers for a Context and an
 * AnalyticsUserPropertyUseCase.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import android.content.Context;

import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShoeiConnectionManager_Factory implements Provider<ShoeiConnectionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider;

  public ShoeiConnectionManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.analyticsUserPropertyUseCaseProvider = analyticsUserPropertyUseCaseProvider;
  }

  @Override
  public ShoeiConnectionManager get() {
    // Both dependencies are fetched fresh on each call, and newInstance is given them. Two get()
    // calls therefore build two separate managers, unless scoping elsewhere caches the result.
    return newInstance(contextProvider.get(), analyticsUserPropertyUseCaseProvider.get());
  }

  public static ShoeiConnectionManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider) {
    return new ShoeiConnectionManager_Factory(contextProvider, analyticsUserPropertyUseCaseProvider);
  }

  // Builds the manager directly from already-resolved dependencies. It bypasses the providers, for
  // callers that hold the values themselves.
  public static ShoeiConnectionManager newInstance(Context context,
      AnalyticsUserPropertyUseCase analyticsUserPropertyUseCase) {
    return new ShoeiConnectionManager(context, analyticsUserPropertyUseCase);
  }
}
