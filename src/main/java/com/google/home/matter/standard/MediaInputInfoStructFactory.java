/*
 * Stateless singleton factory whose private constructor keeps INSTANCE unique. Its invoke builds a
 * new MediaInputTrait.InputInfoStruct from fixed constant arguments on each call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class MediaInputInfoStructFactory implements Function0 {
  static final MediaInputInfoStructFactory INSTANCE = new MediaInputInfoStructFactory();

  private MediaInputInfoStructFactory() {}

  @Override
  public final Object invoke() {
    return new MediaInputTrait.InputInfoStruct((byte) 0, null, null, null, 15, null);
  }
}
