/*
 * Supplies a fresh ToggleSetting on every invoke through a single instance built by the static
 * initializer, which the private constructor keeps unique.
 */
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
    // Every field takes its declared default.
    return new TogglesTrait.ToggleSetting();
  }
}
