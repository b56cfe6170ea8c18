/*
 * Shared stateless factory reached through INSTANCE. Each invoke builds a new
 * LaundryWasherModeTrait.ModeOptionStruct from fixed arguments, so no two calls return the same
 * object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class LaundryWasherModeOptionStructFactory implements Function0 {
  static final LaundryWasherModeOptionStructFactory INSTANCE =
      new LaundryWasherModeOptionStructFactory();

  private LaundryWasherModeOptionStructFactory() {}

  @Override
  public final Object invoke() {
    return new LaundryWasherModeTrait.ModeOptionStruct(null, (byte) 0, null, 7, null);
  }
}
