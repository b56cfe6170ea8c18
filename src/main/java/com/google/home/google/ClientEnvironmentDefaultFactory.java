/*
 * Supplies a default GeofenceTrait.ClientEnvironment through the shared INSTANCE, and each invoke
 * builds a new object with its no-argument constructor.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ClientEnvironmentDefaultFactory implements Function0 {
  static final ClientEnvironmentDefaultFactory INSTANCE = new ClientEnvironmentDefaultFactory();

  private ClientEnvironmentDefaultFactory() {}

  @Override public final Object invoke() {
    return new GeofenceTrait.ClientEnvironment();
  }
}
