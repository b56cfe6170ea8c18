/*
 * Builds a CameraAvSettingsUserLevelManagementImpl from trait metadata, a Matter trait client and
 * initial attribute values, passing them on in that order. As a function object, it fits anywhere
 * a three-argument constructor function is expected.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Factory for constructing [CameraAvSettingsUserLevelManagementTrait] implementations. */
internal object CameraAvSettingsUserLevelManagementFactory :
  (
    TraitMetadata,
    MatterTraitClient,
    CameraAvSettingsUserLevelManagementTrait.Attributes,
  ) -> CameraAvSettingsUserLevelManagementImpl {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    initialValues: CameraAvSettingsUserLevelManagementTrait.Attributes,
  ): CameraAvSettingsUserLevelManagementImpl =
    CameraAvSettingsUserLevelManagementImpl(
      metadata,
      client,
      initialValues,
    )
}
