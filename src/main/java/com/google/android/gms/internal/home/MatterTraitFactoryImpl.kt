/*
 * Registers the Descriptor cluster with the trait framework. The Matter factory gets the cluster
 * id, the struct factory, the field list, an adapter for the feature bitmap under "Feature", and
 * TraitImplConstructor, which builds each trait instance.
 */
package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.MatterTraitFactory

object MatterTraitFactoryImpl :
    TraitFactory(
        MatterTraitFactory(
            DescriptorCluster.getDescriptorClusterId(),
            DescriptorStruct.factory,
            DescriptorField.toFieldList(),
            emptyMap(),
            mapOf("Feature" to FeatureBitmap.getAdapter()),
            TraitImplConstructor,
            emptyMap(),
            emptyMap(),
        )
    ) {
    @HomeExperimentalApi
    override fun getAttributeByName(name: String): Field? {
        // Linear scan over every Descriptor field: the first exact name match wins, and an unknown
        // name gives null.
        for (field in DescriptorField.values()) {
            if (field.name == name) {
                return field
            }
        }
        return null
    }

    @HomeExperimentalApi
    override fun getAttributeById(id: UInt): Field? {
        // Same scan, matched on the field's numeric tag.
        for (field in DescriptorField.values()) {
            if (field.tag == id) {
                return field
            }
        }
        return null
    }

    override fun toString(): String {
        return "Descriptor"
    }
}
