/*
 * Builds the transfer-issue view model on demand. Each get call pulls a fresh backup use case from
 * the held provider and passes it to newInstance, so this factory caches nothing.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

import com.sysazo.local.bike.usecase.EmergencyBackupUseCase;

import dagger.internal.Provider;

public final class EmergencyCallTransferIssueViewModel_Factory implements Provider<EmergencyCallTransferIssueViewModel> {
  private final Provider<EmergencyBackupUseCase> backupUseCaseProvider;

  public EmergencyCallTransferIssueViewModel_Factory(
      Provider<EmergencyBackupUseCase> backupUseCaseProvider) {
    this.backupUseCaseProvider = backupUseCaseProvider;
  }

  @Override
  public EmergencyCallTransferIssueViewModel get() {
    return newInstance(backupUseCaseProvider.get());
  }

  public static EmergencyCallTransferIssueViewModel_Factory create(
      Provider<EmergencyBackupUseCase> backupUseCaseProvider) {
    return new EmergencyCallTransferIssueViewModel_Factory(backupUseCaseProvider);
  }

  /**
   * Constructs the view model directly from a use case the caller already has, bypassing the
   * provider.
   */
  public static EmergencyCallTransferIssueViewModel newInstance(
      EmergencyBackupUseCase backupUseCase) {
    return new EmergencyCallTransferIssueViewModel(backupUseCase);
  }
}
