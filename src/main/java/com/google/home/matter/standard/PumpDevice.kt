/*
 * Models a pump as a DeviceType whose standard traits are fetched lazily from a TraitProvider. The
 * trait, event and parts providers go to DeviceType, and the StandardTraits holder asks the
 * provider for each of its seven traits only on first access. Equality, hashing and printing in
 * both classes all go through the holder's getters, so any of them forces every lookup to run. The
 * companion object is the factory that the factory property returns.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class PumpDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * The internal constructor limits creation to this module; each getter returns the cached result
   * of one trait lookup, or null when the provider has none.
   */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Kotlin's default lazy runs the lookup at most once and caches a null result too, so a trait
     * absent at first access stays null for this holder.
     */
    private val identifyLazy: Lazy<Identify?> = lazy { traitProvider.trait(Identify) }

    private val onOffLazy: Lazy<OnOff?> = lazy { traitProvider.trait(OnOff) }

    private val pumpConfigurationAndControlLazy: Lazy<PumpConfigurationAndControl?> = lazy {
      traitProvider.trait(PumpConfigurationAndControl)
    }

    private val levelControlLazy: Lazy<LevelControl?> = lazy { traitProvider.trait(LevelControl) }

    private val temperatureMeasurementLazy: Lazy<TemperatureMeasurement?> = lazy {
      traitProvider.trait(TemperatureMeasurement)
    }

    private val pressureMeasurementLazy: Lazy<PressureMeasurement?> = lazy {
      traitProvider.trait(PressureMeasurement)
    }

    private val flowMeasurementLazy: Lazy<FlowMeasurement?> = lazy {
      traitProvider.trait(FlowMeasurement)
    }

    fun getFlowMeasurement(): FlowMeasurement? = flowMeasurementLazy.value

    fun getIdentify(): Identify? = identifyLazy.value

    fun getLevelControl(): LevelControl? = levelControlLazy.value

    fun getOnOff(): OnOff? = onOffLazy.value

    fun getPressureMeasurement(): PressureMeasurement? = pressureMeasurementLazy.value

    fun getPumpConfigurationAndControl(): PumpConfigurationAndControl? =
      pumpConfigurationAndControlLazy.value

    fun getTemperatureMeasurement(): TemperatureMeasurement? = temperatureMeasurementLazy.value

    /**
     * Equal only when all seven getters return equal values, checked in turn; calling them
     * resolves any pending lookups on both holders.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      if (this.getIdentify() != other.getIdentify()) return false

      if (this.getOnOff() != other.getOnOff()) return false

      if (this.getPumpConfigurationAndControl() != other.getPumpConfigurationAndControl()) {
        return false
      }

      if (this.getLevelControl() != other.getLevelControl()) return false

      if (this.getTemperatureMeasurement() != other.getTemperatureMeasurement()) return false

      if (this.getPressureMeasurement() != other.getPressureMeasurement()) return false

      if (this.getFlowMeasurement() != other.getFlowMeasurement()) return false

      return true
    }

    /**
     * Sums the seven hash codes on top of 1; a null trait adds 0, so a holder with no traits
     * hashes to 1.
     */
    override fun hashCode(): Int {
      var result = 1
      result = result + this.getIdentify().hashCode()
      result = result + this.getOnOff().hashCode()
      result = result + this.getPumpConfigurationAndControl().hashCode()
      result = result + this.getLevelControl().hashCode()
      result = result + this.getTemperatureMeasurement().hashCode()
      result = result + this.getPressureMeasurement().hashCode()
      result = result + this.getFlowMeasurement().hashCode()
      return result
    }

    /**
     * Every field is followed by a comma, the last one included, so the text ends with ",)".
     */
    override fun toString(): String {
      return buildString {
        append("StandardTraits(")
        append("identify=${this@StandardTraits.getIdentify()},")
        append("onOff=${this@StandardTraits.getOnOff()},")
        append("pumpConfigurationAndControl=${this@StandardTraits.getPumpConfigurationAndControl()},")
        append("levelControl=${this@StandardTraits.getLevelControl()},")
        append("temperatureMeasurement=${this@StandardTraits.getTemperatureMeasurement()},")
        append("pressureMeasurement=${this@StandardTraits.getPressureMeasurement()},")
        append("flowMeasurement=${this@StandardTraits.getFlowMeasurement()},")

        append(")")
      }
    }
  }

  /**
   * DeviceType's own equality must hold first; then the other object must be a PumpDevice with
   * equal standard traits and equal metadata.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is PumpDevice) return false

    if (this.standardTraits != other.standardTraits) return false

    if (this.metadata != other.metadata) return false

    return true
  }

  /**
   * Hashes only standardTraits plus 1; leaving metadata out still gives equal devices equal
   * hashes, because equals requires equal traits.
   */
  override fun hashCode(): Int {
    var result = 1
    result = result + this.standardTraits.hashCode()
    return result
  }

  /**
   * Writes the traits inline, not through StandardTraits.toString, yet yields the same text after
   * "standardTraits=", then "),".
   */
  override fun toString(): String {
    return buildString {
      append("PumpDevice(")
      append("metadata=${this@PumpDevice.metadata},")
      append("standardTraits=StandardTraits(")
      append("identify=${this@PumpDevice.standardTraits.getIdentify()},")
      append("onOff=${this@PumpDevice.standardTraits.getOnOff()},")
      append(
        "pumpConfigurationAndControl=${this@PumpDevice.standardTraits.getPumpConfigurationAndControl()},"
      )
      append("levelControl=${this@PumpDevice.standardTraits.getLevelControl()},")
      append("temperatureMeasurement=${this@PumpDevice.standardTraits.getTemperatureMeasurement()},")
      append("pressureMeasurement=${this@PumpDevice.standardTraits.getPressureMeasurement()},")
      append("flowMeasurement=${this@PumpDevice.standardTraits.getFlowMeasurement()},")
      append("),")

      append(")")
    }
  }

  /**
   * Returns the companion object, so every PumpDevice reports the same shared factory.
   */
  override val factory: DeviceTypeFactory<PumpDevice> = PumpDevice

  /**
   * Built on PumpDeviceTypeFactory; its toString gives a fixed type name rather than describing
   * any instance.
   */
  companion object : DeviceTypeFactory<PumpDevice>(PumpDeviceTypeFactory) {
    override fun toString(): String {
      return "matter.standard.type.PumpDevice"
    }

    const val IS_UTILITY_TYPE: Boolean = false

    const val TYPE_ID: String = "home.matter.0000.types.0303"
  }
}
