/*
 * Returns a new ToggleSynonyms from its no-argument constructor on each invoke, via one shared
 * instance the static initializer builds.
 */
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
    return new TogglesTrait.ToggleSynonyms();
  }
}
