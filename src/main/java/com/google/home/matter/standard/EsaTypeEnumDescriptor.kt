/*
 * Describes ESATypeEnum by name, with its values built from every
 * DeviceEnergyManagementTrait.EsaTypeEnum entry.
 */
package com.google.home.matter.standard

import com.google.home.EnumDescriptor
import com.google.home.toEnumDescriptor

internal class EsaTypeEnumDescriptor : EnumDescriptor {
  override val name = "ESATypeEnum"
  override val values = DeviceEnergyManagementTrait.EsaTypeEnum.entries.toEnumDescriptor()
}
