/*
 * Models the contact sensor device type as a DeviceType that holds three optional traits, each
 * fetched lazily from a TraitProvider. The companion object also serves as the device's factory,
 * built from ContactSensorDeviceFactory, and it exposes the type ID and utility flag as constants.
 * Equality first requires the superclass check to pass, and then requires matching traits and
 * metadata. StandardTraits looks up each trait on first access, so calling equals, hashCode or
 * toString on either class triggers those lookups.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Represents ContactSensor device type instance.
 *
 * @property standardTraits Contains all traits instance required for ContactSensor device type.
 * @property metadata DeviceType metadata related to this device type instance.
 * @constructor Created using [ContactSensorDeviceFactory].
 */
@Suppress("ConstPropertyName", "NOTHING_TO_INLINE")
public class ContactSensorDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Points at the companion object, so every instance reports the same shared factory.
   */
  override val factory: DeviceTypeFactory<ContactSensorDevice> = ContactSensorDevice

  /**
   * super.equals runs before the identity shortcut, so even the case this === other depends on
   * DeviceType's own equality.
   */
  override fun equals(other: Any?): Boolean = when {
      !super.equals(other) -> false
      this === other -> true
      other !is ContactSensorDevice -> false
      standardTraits != other.standardTraits -> false
      other.metadata != this.metadata -> false
      else -> true
  }

  /**
   * Only the traits feed the hash and the metadata does not; equal devices have equal
   * standardTraits, so this stays consistent with equals.
   */
  override fun hashCode(): Int = standardTraits.hashCode() + 1

  /**
   * Reading the standardTraits fields here forces each lazy trait lookup that has not yet run.
   */
  override fun toString(): String = "ContactSensorDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},booleanState=${standardTraits.booleanState},booleanStateConfiguration=${standardTraits.booleanStateConfiguration},),)"

  /**
  * Factory object for [ContactSensorDevice]
  */
  public companion object : DeviceTypeFactory<ContactSensorDevice>(ContactSensorDeviceFactory) {
    override fun toString(): String = "matter.standard.type.ContactSensorDevice"

    public const val TYPE_ID: String = "home.matter.0000.types.0015"

    public const val IS_UTILITY_TYPE: Boolean = false
  }

  /**
  * Contains all traits required by [ContactSensorDevice]
  * @property identify Instance of [Identify] trait.
  * @property booleanState Instance of [BooleanState] trait.
  * @property booleanStateConfiguration Instance of [BooleanStateConfiguration] trait.
  */
  @Suppress("DataClassShouldBeImmutable")
  public class StandardTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * lazy with no mode argument is synchronized, so the initializer runs at most once, and a null
     * result is cached rather than retried.
     */
    private val identifyLazy: Lazy<Identify?> = lazy(IdentifyTraitInitializer(traitProvider))

    public val identify: Identify? by identifyLazy

    private val booleanStateLazy: Lazy<BooleanState?> = lazy(BooleanStateTraitInitializer(traitProvider))

    public val booleanState: BooleanState? by booleanStateLazy

    private val booleanStateConfigurationLazy: Lazy<BooleanStateConfiguration?> = lazy(BooleanStateConfigurationTraitInitializer(traitProvider))

    public val booleanStateConfiguration: BooleanStateConfiguration? by booleanStateConfigurationLazy

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is StandardTraits -> false
        identify != other.identify -> false
        booleanState != other.booleanState -> false
        booleanStateConfiguration != other.booleanStateConfiguration -> false
        else -> true
    }

    /**
     * A missing trait counts as 0, and the three hashes are summed with 1 added; for example,
     * hashes 5, null and 7 give 5+1+0+7 = 13.
     */
    override fun hashCode(): Int =
      (identify?.hashCode() ?: 0) + 1 + (booleanState?.hashCode() ?: 0) +
        (booleanStateConfiguration?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,booleanState=$booleanState,booleanStateConfiguration=$booleanStateConfiguration)"
  }
}
