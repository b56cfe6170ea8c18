package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

// Constructor reference for [BuildingManagementImpl].
internal object BuildingManagementConstructorRef :
  Function3<Trait.TraitMetadata, MatterTraitClient, BuildingManagementTrait.Attributes,
    BuildingManagementImpl> by ::BuildingManagementImpl
