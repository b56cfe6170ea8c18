/*
 * Returns a new ToggleSetting on each invoke from one shared instance made at class
 * initialization, passing null and then false as leading arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class ToggleSettingDefaultFactoryAlt implements Function0<TogglesTrait.ToggleSetting> {

  static final ToggleSettingDefaultFactoryAlt instance;

  static {
    instance = new ToggleSettingDefaultFactoryAlt();
  }

  private ToggleSettingDefaultFactoryAlt() {}

  @Override
  public final TogglesTrait.ToggleSetting invoke() {
    return new TogglesTrait.ToggleSetting(null, false, 3, null);
  }
}
