package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** @suppress */
private val FilterMonitoringImplFactory : Function3<Trait.TraitMetadata, MatterTraitClient, FilterMonitoringTrait.Attributes, FilterMonitoringImpl> = {
	metadata, client, state -> FilterMonitoringImpl(metadata, client, state)
}
