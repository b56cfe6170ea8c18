/*
 * Returns a new Toggle from its no-argument constructor on each invoke, via one shared instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class ToggleDefaultFactory implements Function0<TogglesTrait.Toggle> {

  static final ToggleDefaultFactory instance;

  static {
    instance = new ToggleDefaultFactory();
  }

  private ToggleDefaultFactory() {}

  @Override
  public final TogglesTrait.Toggle invoke() {
    return new TogglesTrait.Toggle();
  }
}
