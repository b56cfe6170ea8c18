package com.google.home

/**
 * A device type of a device, e.g. a light or a lock part of it. Its traits come from the trait
 * provider, its events and parts from the event and parts providers it is built over.
 */
public abstract class DeviceType(
  private val traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : HomeObjectType, HasEvents by eventProvider, HasParts by partsProvider {

  public abstract val factory: DeviceTypeFactory<out DeviceType>

  public abstract val metadata: Metadata

  /** Returns the traits of this device type that the device has. */
  public open fun traits(): Set<Trait> = traitProvider.traits()

  override fun equals(other: Any?): Boolean =
    this === other || (other is DeviceType && factory == other.factory && metadata == other.metadata)

  override fun hashCode(): Int = 31 * factory.hashCode() + metadata.hashCode()

  /**
   * Where a device type sits in its device: whether it is the primary type, the connectivity of
   * its source, the device it belongs to, its automation part id, its component's device id and
   * its semantic tags.
   */
  public class Metadata(
    public val isPrimaryType: Boolean,
    public val sourceConnectivity: SourceConnectivity =
      SourceConnectivity(ConnectivityState.UNKNOWN, LocalityType.UNSPECIFIED),
    public val device: HasName? = null,
    partId: String? = null,
    public val deviceId: Id? = null,
    public val tags: Set<Tag> = emptySet(),
    public val changed: Boolean = false,
  ) {
    public val automationDeviceId: Id? = partId?.let(::Id)

    override fun equals(other: Any?): Boolean =
      other is Metadata && isPrimaryType == other.isPrimaryType &&
        sourceConnectivity == other.sourceConnectivity && automationDeviceId == other.automationDeviceId &&
        deviceId == other.deviceId && tags == other.tags

    override fun hashCode(): Int =
      listOf(isPrimaryType, sourceConnectivity, automationDeviceId, deviceId, tags).hashCode()

    override fun toString(): String =
      "Metadata(isPrimaryType=$isPrimaryType, sourceConnectivity=$sourceConnectivity, " +
        "automationDeviceId=${automationDeviceId?.id}, tags=$tags)"
  }
}
