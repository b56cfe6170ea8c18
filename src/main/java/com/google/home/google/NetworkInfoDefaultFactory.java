/*
 * Supplies a fresh NetworkInfo on every invoke through a single instance built by the static
 * initializer, so callers share the factory, never the returned object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class NetworkInfoDefaultFactory implements Function0<ThreadNetworkManagementTrait.NetworkInfo> {

  static final NetworkInfoDefaultFactory instance;

  static {
    instance = new NetworkInfoDefaultFactory();
  }

  private NetworkInfoDefaultFactory() {}

  @Override
  public final ThreadNetworkManagementTrait.NetworkInfo invoke() {
    // Every field takes its declared default.
    return new ThreadNetworkManagementTrait.NetworkInfo();
  }
}
