/*
 * Defines the root node device type and builds its device object. It is a utility type with
 * nineteen traits covering access control, commissioning, credentials, localization, network setup
 * and diagnostics. createType queries the trait provider for each listed trait's metadata,
 * discards nulls and passes the remainder to metadataBuilder. Unlike the vacuum and air
 * conditioner factories, it builds only a StandardTraits group and passes no Google traits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * isUtilityType is true here, unlike the air conditioner and vacuum factories; the nineteen traits
 * listed must match the metadata lookups in createType.
 */
internal object RootNodeDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0016"),
    isUtilityType = true,
    traits =
      listOf(
        AccessControl,
        BasicInformation,
        GeneralCommissioning,
        GeneralDiagnostics,
        AdministratorCommissioning,
        OperationalCredentials,
        GroupKeyManagement,
        LocalizationConfiguration,
        TimeFormatLocalization,
        UnitLocalization,
        PowerSourceConfiguration,
        NetworkCommissioning,
        DiagnosticLogs,
        SoftwareDiagnostics,
        ThreadNetworkDiagnostics,
        WiFiNetworkDiagnostics,
        EthernetNetworkDiagnostics,
        IcdManagement,
        Groupcast,
      ),
  ) {
  /**
   * All three network diagnostics traits, for Thread, Wi-Fi and Ethernet, are queried. Any that
   * the provider returns null for are removed by listOfNotNull before metadataBuilder runs, so the
   * metadata holds only those present.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): RootNodeDevice =
    RootNodeDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(AccessControl),
          traitProvider.metadata(BasicInformation),
          traitProvider.metadata(GeneralCommissioning),
          traitProvider.metadata(GeneralDiagnostics),
          traitProvider.metadata(AdministratorCommissioning),
          traitProvider.metadata(OperationalCredentials),
          traitProvider.metadata(GroupKeyManagement),
          traitProvider.metadata(LocalizationConfiguration),
          traitProvider.metadata(TimeFormatLocalization),
          traitProvider.metadata(UnitLocalization),
          traitProvider.metadata(PowerSourceConfiguration),
          traitProvider.metadata(NetworkCommissioning),
          traitProvider.metadata(DiagnosticLogs),
          traitProvider.metadata(SoftwareDiagnostics),
          traitProvider.metadata(ThreadNetworkDiagnostics),
          traitProvider.metadata(WiFiNetworkDiagnostics),
          traitProvider.metadata(EthernetNetworkDiagnostics),
          traitProvider.metadata(IcdManagement),
          traitProvider.metadata(Groupcast),
        )
      ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = RootNodeDevice.StandardTraits(traitProvider),
    )
}
