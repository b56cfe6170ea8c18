/*
 * Offers a registerAllExtensions hook that adds nothing to the given registry.
 */
package com.google.home.uddm.types;

import com.google.protobuf.ExtensionRegistryLite;

public final class UddmDeviceTypesProto {
  private UddmDeviceTypesProto() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
