/*
 * Represents the root node device type, which carries only standard traits: nineteen node-level
 * traits covering access control, commissioning, credentials, localization, network setup and
 * diagnostics, group keys and groupcast. Unlike RoboticVacuumCleanerDevice and
 * RoomAirConditionerDevice it has no googleTraits group, and it marks itself as a utility type.
 * Each trait is a lazy property that asks the TraitProvider once and keeps the answer. Equality
 * runs DeviceType's check first and then compares the single StandardTraits group. hashCode is
 * derived from that group alone.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter device type RootNode (0016): its standard traits. */
public class RootNodeDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: RootNodeDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, which delegates construction to RootNodeDeviceFactory.
   */
  override val factory: DeviceTypeFactory<RootNodeDevice> = Companion

  /**
   * Kept from the constructor parameter; DeviceType is handed only the providers.
   */
  override val metadata: Metadata = metadata

  /**
   * The traitProvider parameter is captured only by the lazy initializers, so building the group
   * performs none of the nineteen lookups.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val accessControl: AccessControl? by lazy { traitProvider.trait(AccessControl) }

    public val basicInformation: BasicInformation? by lazy { traitProvider.trait(BasicInformation) }

    public val generalCommissioning: GeneralCommissioning? by lazy { traitProvider.trait(GeneralCommissioning) }

    public val generalDiagnostics: GeneralDiagnostics? by lazy { traitProvider.trait(GeneralDiagnostics) }

    public val administratorCommissioning: AdministratorCommissioning? by lazy { traitProvider.trait(AdministratorCommissioning) }

    public val operationalCredentials: OperationalCredentials? by lazy { traitProvider.trait(OperationalCredentials) }

    public val groupKeyManagement: GroupKeyManagement? by lazy { traitProvider.trait(GroupKeyManagement) }

    public val localizationConfiguration: LocalizationConfiguration? by lazy { traitProvider.trait(LocalizationConfiguration) }

    public val timeFormatLocalization: TimeFormatLocalization? by lazy { traitProvider.trait(TimeFormatLocalization) }

    public val unitLocalization: UnitLocalization? by lazy { traitProvider.trait(UnitLocalization) }

    public val powerSourceConfiguration: PowerSourceConfiguration? by lazy { traitProvider.trait(PowerSourceConfiguration) }

    public val networkCommissioning: NetworkCommissioning? by lazy { traitProvider.trait(NetworkCommissioning) }

    public val diagnosticLogs: DiagnosticLogs? by lazy { traitProvider.trait(DiagnosticLogs) }

    public val softwareDiagnostics: SoftwareDiagnostics? by lazy { traitProvider.trait(SoftwareDiagnostics) }

    /**
     * The Thread, Wi-Fi and Ethernet diagnostics traits are separate properties, so each resolves
     * to its own result and one can be null while another is found.
     */
    public val threadNetworkDiagnostics: ThreadNetworkDiagnostics? by lazy { traitProvider.trait(ThreadNetworkDiagnostics) }

    public val wiFiNetworkDiagnostics: WiFiNetworkDiagnostics? by lazy { traitProvider.trait(WiFiNetworkDiagnostics) }

    public val ethernetNetworkDiagnostics: EthernetNetworkDiagnostics? by lazy { traitProvider.trait(EthernetNetworkDiagnostics) }

    public val icdManagement: IcdManagement? by lazy { traitProvider.trait(IcdManagement) }

    public val groupcast: Groupcast? by lazy { traitProvider.trait(Groupcast) }

    /**
     * Compares the nineteen traits in declaration order and returns false at the first mismatch,
     * leaving the remaining lazies unread. A true result has read all of them on both groups.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      accessControl != other.accessControl -> false
      basicInformation != other.basicInformation -> false
      generalCommissioning != other.generalCommissioning -> false
      generalDiagnostics != other.generalDiagnostics -> false
      administratorCommissioning != other.administratorCommissioning -> false
      operationalCredentials != other.operationalCredentials -> false
      groupKeyManagement != other.groupKeyManagement -> false
      localizationConfiguration != other.localizationConfiguration -> false
      timeFormatLocalization != other.timeFormatLocalization -> false
      unitLocalization != other.unitLocalization -> false
      powerSourceConfiguration != other.powerSourceConfiguration -> false
      networkCommissioning != other.networkCommissioning -> false
      diagnosticLogs != other.diagnosticLogs -> false
      softwareDiagnostics != other.softwareDiagnostics -> false
      threadNetworkDiagnostics != other.threadNetworkDiagnostics -> false
      wiFiNetworkDiagnostics != other.wiFiNetworkDiagnostics -> false
      ethernetNetworkDiagnostics != other.ethernetNetworkDiagnostics -> false
      icdManagement != other.icdManagement -> false
      groupcast != other.groupcast -> false
      else -> true
    }

    /**
     * Adds 1 to the sum of nineteen trait hashes, with null counted as 0. Int addition wraps on
     * overflow, which changes only the number, not the rule that equal groups hash alike.
     */
    override fun hashCode(): Int = 1 + (accessControl?.hashCode() ?: 0) + (basicInformation?.hashCode() ?: 0) + (generalCommissioning?.hashCode() ?: 0) + (generalDiagnostics?.hashCode() ?: 0) + (administratorCommissioning?.hashCode() ?: 0) + (operationalCredentials?.hashCode() ?: 0) + (groupKeyManagement?.hashCode() ?: 0) + (localizationConfiguration?.hashCode() ?: 0) + (timeFormatLocalization?.hashCode() ?: 0) + (unitLocalization?.hashCode() ?: 0) + (powerSourceConfiguration?.hashCode() ?: 0) + (networkCommissioning?.hashCode() ?: 0) + (diagnosticLogs?.hashCode() ?: 0) + (softwareDiagnostics?.hashCode() ?: 0) + (threadNetworkDiagnostics?.hashCode() ?: 0) + (wiFiNetworkDiagnostics?.hashCode() ?: 0) + (ethernetNetworkDiagnostics?.hashCode() ?: 0) + (icdManagement?.hashCode() ?: 0) + (groupcast?.hashCode() ?: 0)

    /**
     * Every property is interpolated, so printing a group resolves all nineteen traits that are
     * not yet cached.
     */
    override fun toString(): String = "StandardTraits(accessControl=$accessControl,basicInformation=$basicInformation,generalCommissioning=$generalCommissioning,generalDiagnostics=$generalDiagnostics,administratorCommissioning=$administratorCommissioning,operationalCredentials=$operationalCredentials,groupKeyManagement=$groupKeyManagement,localizationConfiguration=$localizationConfiguration,timeFormatLocalization=$timeFormatLocalization,unitLocalization=$unitLocalization,powerSourceConfiguration=$powerSourceConfiguration,networkCommissioning=$networkCommissioning,diagnosticLogs=$diagnosticLogs,softwareDiagnostics=$softwareDiagnostics,threadNetworkDiagnostics=$threadNetworkDiagnostics,wiFiNetworkDiagnostics=$wiFiNetworkDiagnostics,ethernetNetworkDiagnostics=$ethernetNetworkDiagnostics,icdManagement=$icdManagement,groupcast=$groupcast,)"
  }

  /**
   * The base DeviceType equality must hold first; after that only standardTraits is compared,
   * since there is no second group.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is RootNodeDevice -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Returns 1 plus the group's hash; metadata is not included, and equal devices still agree
   * because equals requires equal groups.
   */
  override fun hashCode(): Int = 1 + standardTraits.hashCode()

  override fun toString(): String =
    "RootNodeDevice(metadata=$metadata,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<RootNodeDevice>(RootNodeDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0016"

    /**
     * True here, while RoboticVacuumCleanerDevice and RoomAirConditionerDevice set it to false.
     */
    public const val IS_UTILITY_TYPE: Boolean = true

    override fun toString(): String = "matter.standard.type.RootNodeDevice"
  }
}
