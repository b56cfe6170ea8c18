/*
 * Models an audio doorbell device type. The constructor passes the trait, event and parts
 * providers to DeviceType and keeps a StandardTraits, which resolves Identify, Switch and
 * PushAvStreamTransport from a TraitProvider. The companion object is both this type's factory and
 * the holder of its type constants. Equality and hashing compare the resolved traits, so calling
 * either one forces every trait lookup to run.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** A Audio doorbell device */
public class AudioDoorbellDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  public companion object : DeviceTypeFactory<AudioDoorbellDevice>(AudioDoorbellDeviceTypeFactory) {
    /** The type ID of the device. */
    public const val TYPE_ID: String = "home.matter.0000.types.0141"
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.AudioDoorbellDevice"
  }

  /**
   * Returns the companion object, so every instance shares one factory.
   */
  override val factory: DeviceTypeFactory<AudioDoorbellDevice> = Companion

  /** Returns the traits that are directly applicable to this device. */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * A lazy delegate looks up each trait once, on first read, and caches the result; null means
     * the provider had no such trait.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    /**
     * The initializer here is a SwitchLookup built from the provider, and it runs only on the
     * first read.
     */
    public val `switch`: Switch? by lazy(SwitchLookup(traitProvider))

    public val pushAvStreamTransport: PushAvStreamTransport? by lazy { traitProvider.trait(PushAvStreamTransport) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      return this.identify == other.identify &&
        this.`switch` == other.`switch` &&
        this.pushAvStreamTransport == other.pushAvStreamTransport
    }

    /**
     * Adds the three hashes, with a null trait counting as 0, plus 1 for the switch slot; with all
     * three traits null the result is 1.
     */
    override fun hashCode(): Int {
      var result = identify?.hashCode() ?: 0
      result += 1 + (`switch`?.hashCode() ?: 0)
      result += pushAvStreamTransport?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
      "StandardTraits(identify=$identify,switch=${`switch`},pushAvStreamTransport=$pushAvStreamTransport)"
  }

  /**
   * The superclass check runs first; after that, the resolved traits and the metadata must both
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false

    if (this === other) return true

    if (other !is AudioDoorbellDevice) return false

    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false

    return true
  }

  /**
   * Metadata is left out of the hash, which still agrees with equals, because equal devices have
   * equal standardTraits.
   */
  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  /**
   * Reading each trait here triggers its lazy lookup.
   */
  override fun toString(): String =
    "AudioDoorbellDevice(metadata=$metadata" +
      ",standardTraits=StandardTraits" +
      "(" +
      "identify=${standardTraits.identify}," +
      "switch=${standardTraits.switch}," +
      "pushAvStreamTransport=${standardTraits.pushAvStreamTransport}," +
      ")," +
      ")"
}
