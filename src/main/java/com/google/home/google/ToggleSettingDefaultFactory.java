package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class ToggleSettingDefaultFactory implements Function0<TogglesTrait.ToggleSetting> {

  static final ToggleSettingDefaultFactory instance;

  static {
    instance = new ToggleSettingDefaultFactory();
  }

  private ToggleSettingDefaultFactory() {}

  @Override
  public final TogglesTrait.ToggleSetting invoke() {
    // Mask 3 (binary 11) makes both arguments, the null and false, use their declared defaults.
    return new TogglesTrait.ToggleSetting();
  }
}
