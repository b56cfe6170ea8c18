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
    // Mask 15 (binary 1111) defaults all four arguments, so the null and the short, long and byte
    // zeros are unused.
    return new ThreadNetworkManagementTrait.NetworkInfo();
  }
}
