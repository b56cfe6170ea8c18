package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton whose invoke reads the adapter marker, then builds a TargetInfoStruct from
 * fixed arguments.
 */
final class TargetInfoStructFactory implements Function0 {
  static final TargetInfoStructFactory INSTANCE = new TargetInfoStructFactory();

  private TargetInfoStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Reading the field makes sure the adapter class is initialized.
    int initMarker = TargetNavigatorTrait.Attributes.Adapter.initMarker;
    // A fresh struct is built per call, so callers never share one instance.
    return new TargetNavigatorTrait.TargetInfoStruct(
        (byte) 0, null, 3, null);
  }
}
