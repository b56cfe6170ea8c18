package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** @suppress */
private val GeofenceImplFactory : Function3<Trait.TraitMetadata, MatterTraitClient, GeofenceTrait.Attributes, GeofenceImpl> = {
	metadata, client, state -> GeofenceImpl(metadata, client, state)
}
