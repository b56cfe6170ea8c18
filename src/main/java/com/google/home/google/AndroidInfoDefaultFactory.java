/*
 * Supplies a default GeofenceTrait.AndroidInfo as a Kotlin Function0, through one shared INSTANCE;
 * the private constructor blocks any other instance.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class AndroidInfoDefaultFactory implements Function0 {
  static final AndroidInfoDefaultFactory INSTANCE = new AndroidInfoDefaultFactory();

  private AndroidInfoDefaultFactory() {}

  @Override public final Object invoke() {
    // Each call builds its own AndroidInfo.
    return new GeofenceTrait.AndroidInfo();
  }
}
