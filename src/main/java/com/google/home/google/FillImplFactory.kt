package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** @suppress */
private val FillImplFactory : Function3<Trait.TraitMetadata, MatterTraitClient, FillTrait.Attributes, FillImpl> = {
	metadata, client, state -> FillImpl(metadata, client, state)
}
