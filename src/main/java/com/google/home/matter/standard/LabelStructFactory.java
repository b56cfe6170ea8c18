/*
 * Hands out new, empty UserLabelTrait.LabelStruct objects from one shared, stateless factory
 * instance, building a fresh one on each invoke.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class LabelStructFactory implements Function0 {
  static final LabelStructFactory instance = new LabelStructFactory();

  private LabelStructFactory() {
  }

  @Override
  public final Object invoke() {
    return new UserLabelTrait.LabelStruct();
  }
}
