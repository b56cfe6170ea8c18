package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class ClientEnvironmentDefaultFactory implements Function0 {
  static final ClientEnvironmentDefaultFactory INSTANCE = new ClientEnvironmentDefaultFactory();

  private ClientEnvironmentDefaultFactory() {}

  @Override public final Object invoke() {
    // Reading this field makes sure the adapter's static initialization has run.
    int adapterInit = GeofenceTrait.Attributes.Adapter.classInit;
    // Keep this after the read above, so GeofenceTrait's adapter is initialized before the
    // environment is built.
    return new GeofenceTrait.ClientEnvironment(null, null, 3, null);
  }
}
