package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

import com.sysazo.local.bike.usecase.EmergencyBackupUseCase;

import nw.d_2;

/**
 * Builds EmergencyCallTransferIssueViewModel from the use case supplied by backupUseCaseProvider.
 */
public final class EmergencyCallTransferIssueViewModel_Factory implements d_2<EmergencyCallTransferIssueViewModel> {
  private final d_2<EmergencyBackupUseCase> backupUseCaseProvider;

  public EmergencyCallTransferIssueViewModel_Factory(
      d_2<EmergencyBackupUseCase> backupUseCaseProvider) {
    this.backupUseCaseProvider = backupUseCaseProvider;
  }

  @Override
  public EmergencyCallTransferIssueViewModel get() {
    // The provider is asked again on every call; nothing is cached here.
    return newInstance(backupUseCaseProvider.get());
  }

  public static EmergencyCallTransferIssueViewModel_Factory create(
      d_2<EmergencyBackupUseCase> backupUseCaseProvider) {
    return new EmergencyCallTransferIssueViewModel_Factory(backupUseCaseProvider);
  }

  /**
   * Takes a ready use case and skips the provider.
   */
  public static EmergencyCallTransferIssueViewModel newInstance(
      EmergencyBackupUseCase backupUseCase) {
    return new EmergencyCallTransferIssueViewModel(backupUseCase);
  }
}
