/*
 * Builds the filter device type over twelve traits covering air quality, gas and particle
 * concentration measurements and several filter monitoring variants. createType forwards to
 * createFilterDevice, which queries the provider for each trait's metadata, feeds the non-null
 * results to the caller's metadataBuilder, and assembles a GoogleFilterDevice with Google and
 * standard trait wrappers built from that same provider. The event and parts providers pass
 * through unchanged.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.AirQuality
import com.google.home.matter.standard.CarbonDioxideConcentrationMeasurement
import com.google.home.matter.standard.CarbonMonoxideConcentrationMeasurement
import com.google.home.matter.standard.HepaFilterMonitoring
import com.google.home.matter.standard.Pm10ConcentrationMeasurement
import com.google.home.matter.standard.Pm25ConcentrationMeasurement
import com.google.home.matter.standard.TotalVolatileOrganicCompoundsConcentrationMeasurement

/**
 * The traits list mixes traits imported from the matter.standard package with same-package traits
 * such as ExtendedAirQuality and PreFilterMonitoring.
 */
internal object GoogleFilterDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.6006.types.0118"),
        false,
        traits =
            listOf(
                CarbonMonoxideConcentrationMeasurement,
                AirQuality,
                ExtendedAirQuality,
                HepaFilterMonitoring,
                PreFilterMonitoring,
                Max2FilterMonitoring,
                FilterMonitoring,
                CarbonDioxideConcentrationMeasurement,
                TotalVolatileOrganicCompoundsConcentrationMeasurement,
                Pm25ConcentrationMeasurement,
                Pm10ConcentrationMeasurement,
                SmokeLevelConcentrationMeasurement
            ),
    ) {

    override fun createType(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts
    ): DeviceType {
        return createFilterDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
    }

    /**
     * Exposed as a static method for Java; the result is typed as GoogleFilterDevice so callers
     * need no cast.
     */
    @JvmStatic
    fun createFilterDevice(
        metadataBuilder: (traitMetadata: List<Trait.TraitMetadata>) -> DeviceType.Metadata,
        traitProvider: TraitProvider,
        eventProvider: HasEvents,
        partsProvider: HasParts,
    ): GoogleFilterDevice {
        // One metadata lookup per trait, in the same order as the traits list above; listOfNotNull
        // keeps order while removing nulls, so with metadata for only AirQuality and
        // Pm25ConcentrationMeasurement the builder sees exactly those two, AirQuality first.
        val metadata =
            listOfNotNull(
                traitProvider.metadata(CarbonMonoxideConcentrationMeasurement),
                traitProvider.metadata(AirQuality),
                traitProvider.metadata(ExtendedAirQuality),
                traitProvider.metadata(HepaFilterMonitoring),
                traitProvider.metadata(PreFilterMonitoring),
                traitProvider.metadata(Max2FilterMonitoring),
                traitProvider.metadata(FilterMonitoring),
                traitProvider.metadata(CarbonDioxideConcentrationMeasurement),
                traitProvider.metadata(TotalVolatileOrganicCompoundsConcentrationMeasurement),
                traitProvider.metadata(Pm25ConcentrationMeasurement),
                traitProvider.metadata(Pm10ConcentrationMeasurement),
                traitProvider.metadata(SmokeLevelConcentrationMeasurement),
            )

        val googleTraits = GoogleFilterDevice.GoogleTraits(traitProvider)
        val standardTraits = GoogleFilterDevice.StandardTraits(traitProvider)

        // As in the faucet factory, the Google wrapper goes in through the traits parameter.
        return GoogleFilterDevice(
            metadata = metadataBuilder(metadata),
            traitProvider = traitProvider,
            eventProvider = eventProvider,
            partsProvider = partsProvider,
            traits = googleTraits,
            standardTraits = standardTraits,
        )
    }
}
