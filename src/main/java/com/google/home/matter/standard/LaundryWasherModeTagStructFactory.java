/*
 * Single shared factory, reachable only through INSTANCE. Its invoke returns a new ModeTagStruct
 * from the no-argument constructor on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class LaundryWasherModeTagStructFactory implements Function0 {
  static final LaundryWasherModeTagStructFactory INSTANCE = new LaundryWasherModeTagStructFactory();

  private LaundryWasherModeTagStructFactory() {}

  @Override
  public final Object invoke() {
    return new LaundryWasherModeTrait.ModeTagStruct();
  }
}
