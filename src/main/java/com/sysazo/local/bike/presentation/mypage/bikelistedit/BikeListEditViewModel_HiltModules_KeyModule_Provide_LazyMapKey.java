package com.sysazo.local.bike.presentation.mypage.bikelistedit;

public final class BikeListEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class key name used for the lazy map key.
   */
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.bikelistedit.BikeListEditViewModel";

  /**
   * This field is typed as the view model, which keeps the class named by lazyClassKeyName
   * referenced.
   */
  static BikeListEditViewModel keepFieldType;
}
