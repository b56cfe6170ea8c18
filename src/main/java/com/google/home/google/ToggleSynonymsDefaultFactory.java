package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class ToggleSynonymsDefaultFactory implements Function0<TogglesTrait.ToggleSynonyms> {

  static final ToggleSynonymsDefaultFactory instance;

  static {
    instance = new ToggleSynonymsDefaultFactory();
  }

  private ToggleSynonymsDefaultFactory() {}

  @Override
  public final TogglesTrait.ToggleSynonyms invoke() {
    // Mask 3 defaults both arguments, so the two nulls passed are ignored.
    return new TogglesTrait.ToggleSynonyms();
  }
}
