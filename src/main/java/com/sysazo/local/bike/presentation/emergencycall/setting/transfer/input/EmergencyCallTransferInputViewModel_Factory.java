/*
 * Builds EmergencyCallTransferInputViewModel instances for Dagger from four use-case providers.
 * The constructor only stores the providers. get() pulls one value from each, in backup, info,
 * garage, button-state order, and passes them to newInstance, which calls the view model
 * constructor. create is a static entry point that does the same wiring as the constructor.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input;

import com.sysazo.local.bike.usecase.EmergencyBackupUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;
import com.sysazo.local.bike.usecase.GarageUseCase;

import dagger.internal.Provider;

public final class EmergencyCallTransferInputViewModel_Factory implements Provider<EmergencyCallTransferInputViewModel> {
  private final Provider<EmergencyBackupUseCase> backupUseCaseProvider;

  private final Provider<EmergencyCallInfoUseCase> infoUseCaseProvider;

  private final Provider<GarageUseCase> garageUseCaseProvider;

  private final Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is resolved until get() runs.
   */
  public EmergencyCallTransferInputViewModel_Factory(
      Provider<EmergencyBackupUseCase> backupUseCaseProvider,
      Provider<EmergencyCallInfoUseCase> infoUseCaseProvider,
      Provider<GarageUseCase> garageUseCaseProvider,
      Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    this.backupUseCaseProvider = backupUseCaseProvider;
    this.infoUseCaseProvider = infoUseCaseProvider;
    this.garageUseCaseProvider = garageUseCaseProvider;
    this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
  }

  @Override
  public EmergencyCallTransferInputViewModel get() {
    // Each call asks every provider again, so how the providers are scoped decides whether view
    // models share use case instances or get fresh ones.
    return newInstance(backupUseCaseProvider.get(), infoUseCaseProvider.get(), garageUseCaseProvider.get(), buttonStateUseCaseProvider.get());
  }

  public static EmergencyCallTransferInputViewModel_Factory create(
      Provider<EmergencyBackupUseCase> backupUseCaseProvider,
      Provider<EmergencyCallInfoUseCase> infoUseCaseProvider,
      Provider<GarageUseCase> garageUseCaseProvider,
      Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    return new EmergencyCallTransferInputViewModel_Factory(backupUseCaseProvider, infoUseCaseProvider, garageUseCaseProvider, buttonStateUseCaseProvider);
  }

  /**
   * Static so injection code can build the view model from use cases it has already resolved,
   * without a factory instance. The argument order must match the view model constructor.
   */
  public static EmergencyCallTransferInputViewModel newInstance(EmergencyBackupUseCase backupUseCase,
      EmergencyCallInfoUseCase infoUseCase, GarageUseCase garageUseCase,
      EmergencyCallButtonStateUseCase buttonStateUseCase) {
    return new EmergencyCallTransferInputViewModel(backupUseCase, infoUseCase, garageUseCase, buttonStateUseCase);
  }
}
