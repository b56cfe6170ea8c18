package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Represents a Casting Video Client.
 *
 * @property metadata the metadata for this device, including type ID and revision.
 * @property standardTraits the traits associated with this device as defined in the specification.
 */
public class CastingVideoClientDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Set of attributes that describe the required traits associated with this device.
   *
   * @property contentAppObserver
   */
  public class StandardTraits internal constructor(traitProvider: TraitProvider,) {
    /**
     * Looked up on first access and then cached. Null when the provider returns no such trait.
     */
    public val contentAppObserver: ContentAppObserver? by lazy {
      traitProvider.trait(ContentAppObserver)
    }

    override fun toString(): String = buildString {
      append("StandardTraits(")
      append("contentAppObserver=").append(contentAppObserver).append(",)")
    }

    /**
     * Reading contentAppObserver here runs the lazy lookup on both sides if it has not run yet.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is StandardTraits) {
        return false
      }

      if (contentAppObserver != other.contentAppObserver) {
        return false
      }
      return true
    }

    /**
     * Hash is the trait's hash plus 1, so a missing trait (null, counted as 0) gives 1.
     */
    override fun hashCode(): Int {
      var result = contentAppObserver?.hashCode() ?: 0

      return result + 1
    }
  }

  override val metadata: Metadata = metadata

  override fun toString(): String {
    return "CastingVideoClientDevice(metadata=$metadata,standardTraits=StandardTraits(contentAppObserver=${standardTraits.contentAppObserver},),)"
  }

  override fun equals(other: Any?): Boolean {
    // The base class must judge the two equal before the identity check runs. Any object the base
    // class rejects is unequal here too.
    if (!super.equals(other)) {
      return false
    }

    if (this === other) {
      return true
    }

    if (other !is CastingVideoClientDevice) {
      return false
    }

    if (this.standardTraits != other.standardTraits) {
      return false
    }

    if (other.metadata != metadata) {
      return false
    }

    return true
  }

  override val factory: DeviceTypeFactory<CastingVideoClientDevice> = Companion

  /**
   * Built only from standardTraits. Equal devices always have equal standardTraits, so they hash
   * alike even though metadata is left out.
   */
  override fun hashCode(): Int {
    var hashCode = standardTraits.hashCode()

    return hashCode + 1
  }

  /**
   * The factory for creating instances of a [CastingVideoClientDevice].
   */
  public companion object Companion :
    DeviceTypeFactory<CastingVideoClientDevice>(
      CastingVideoClientDeviceFactory,
    ) {
    public const val TYPE_ID: String = "home.matter.0000.types.0029"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.CastingVideoClientDevice"
  }
}
