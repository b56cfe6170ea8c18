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
    // Reads the adapter field so that its class is initialized first.
    int adapterInit = TogglesTrait.Attributes.Adapter.zbb;
    // Mask 3 (binary 11) makes both arguments, the null and false, use their declared defaults.
    return new TogglesTrait.ToggleSetting(
        null, false, 3, null);
  }
}
