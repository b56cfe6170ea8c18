/*
 * Models an intercom device type whose two optional standard traits are looked up in a
 * TraitProvider on first read and then cached. The companion object serves as its
 * DeviceTypeFactory, delegating to IntercomDeviceFactory, and also holds the type id and display
 * name. Equality needs super.equals to pass, then compares the trait holders and the metadata;
 * hashCode uses only the trait holder.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class IntercomDevice(

  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,

  val standardTraits: StandardTraits,
  ) : DeviceType(
  traitProvider, eventProvider, partsProvider
) {

  override val factory: DeviceTypeFactory<IntercomDevice> = IntercomDevice

  /**
   * Because && binds tighter than ||, this reads as identity, or else equal trait holders and
   * equal metadata, and super.equals must hold first in every case.
   */
  override fun equals(other: Any?): Boolean =
    super.equals(other) && when (other) {
  is IntercomDevice -> this === other
      || standardTraits == other.standardTraits
      && other.metadata == metadata

  else -> false
  }

  override fun hashCode(): Int =
    standardTraits.hashCode() + 1

  override fun toString(): String =
    buildString {
      append("IntercomDevice(")
      append("metadata=$metadata")
      append(",")
      // Reading both traits here runs their lazy lookups, so printing a device can query the
      // TraitProvider.
      append("standardTraits=StandardTraits(identify=${standardTraits.identify},cameraAvSettingsUserLevelManagement=${standardTraits.cameraAvSettingsUserLevelManagement},)")
      append(",")
      append(")")
    }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {

    /**
     * Passes an IdentifyTraitGetter as the lazy initializer, where the other trait uses a lambda.
     */
    val identify: Identify? by lazy(IdentifyTraitGetter(traitProvider))

    val cameraAvSettingsUserLevelManagement: CameraAvSettingsUserLevelManagement? by lazy { traitProvider.trait(CameraAvSettingsUserLevelManagement) }

    override fun equals(other: Any?): Boolean =
      when (other) {
        is StandardTraits -> this === other
          || identify == other.identify
          && cameraAvSettingsUserLevelManagement == other.cameraAvSettingsUserLevelManagement

        else -> false
      }

    /**
     * Absent traits count as 0, so with both traits missing the hash is 0 + 0 + 1 = 1.
     */
    override fun hashCode(): Int =
      (identify?.hashCode() ?: 0) +
      (cameraAvSettingsUserLevelManagement?.hashCode() ?: 0) +
      1

    override fun toString(): String =
      buildString {
        append("StandardTraits(")
        append("identify=$identify")
        append(",")
        append("cameraAvSettingsUserLevelManagement=$cameraAvSettingsUserLevelManagement")
        append(",")
        append(")")
      }

  }

  /**
   * The companion doubles as the factory and delegates to IntercomDeviceFactory.
   */
  companion object : DeviceTypeFactory<IntercomDevice>(
    IntercomDeviceFactory
  ) {

    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.standard.type.IntercomDevice"

    const val TYPE_ID = "home.matter.0000.types.0140"

  }

}
