package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input;

import com.sysazo.local.bike.usecase.EmergencyBackupUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;
import com.sysazo.local.bike.usecase.GarageUseCase;

import nw.d_2;

/**
 * Holds providers rather than instances, so every get() asks each provider again and builds a new
 * view model.
 */
public final class EmergencyCallTransferInputViewModel_Factory implements d_2<EmergencyCallTransferInputViewModel> {
  private final d_2<EmergencyBackupUseCase> backupUseCaseProvider;

  private final d_2<EmergencyCallInfoUseCase> infoUseCaseProvider;

  private final d_2<GarageUseCase> garageUseCaseProvider;

  private final d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;

  /**
   * Providers are only stored here; nothing is fetched until get() runs.
   */
  public EmergencyCallTransferInputViewModel_Factory(
      d_2<EmergencyBackupUseCase> backupUseCaseProvider,
      d_2<EmergencyCallInfoUseCase> infoUseCaseProvider,
      d_2<GarageUseCase> garageUseCaseProvider,
      d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    this.backupUseCaseProvider = backupUseCaseProvider;
    this.infoUseCaseProvider = infoUseCaseProvider;
    this.garageUseCaseProvider = garageUseCaseProvider;
    this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
  }

  @Override
  public EmergencyCallTransferInputViewModel get() {
    // Argument order must match the view model constructor: backup, info, garage, then button
    // state use case.
    return newInstance(backupUseCaseProvider.get(), infoUseCaseProvider.get(), garageUseCaseProvider.get(), buttonStateUseCaseProvider.get());
  }

  public static EmergencyCallTransferInputViewModel_Factory create(
      d_2<EmergencyBackupUseCase> backupUseCaseProvider,
      d_2<EmergencyCallInfoUseCase> infoUseCaseProvider,
      d_2<GarageUseCase> garageUseCaseProvider,
      d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    return new EmergencyCallTransferInputViewModel_Factory(backupUseCaseProvider, infoUseCaseProvider, garageUseCaseProvider, buttonStateUseCaseProvider);
  }

  /**
   * Builds the view model straight from use cases the caller supplies, without going through the
   * providers.
   */
  public static EmergencyCallTransferInputViewModel newInstance(EmergencyBackupUseCase backupUseCase,
      EmergencyCallInfoUseCase infoUseCase, GarageUseCase garageUseCase,
      EmergencyCallButtonStateUseCase buttonStateUseCase) {
    return new EmergencyCallTransferInputViewModel(backupUseCase, infoUseCase, garageUseCase, buttonStateUseCase);
  }
}
