/*
 * Constructs a CameraAvStreamManagementImpl from trait metadata, a Matter trait client and initial
 * attributes, in that order. It is declared public, so code outside the module can use it.
 */
package com.google.home.matter.standard

import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient

/** Factory for constructing [CameraAvStreamManagementTrait] implementations. */
object CameraAvStreamManagementFactory :
  (
    TraitMetadata,
    MatterTraitClient,
    CameraAvStreamManagementTrait.Attributes,
  ) -> CameraAvStreamManagementImpl {

  override fun invoke(
    metadata: TraitMetadata,
    client: MatterTraitClient,
    initialValues: CameraAvStreamManagementTrait.Attributes,
  ): CameraAvStreamManagementImpl =
    CameraAvStreamManagementImpl(
      metadata,
      client,
      initialValues,
    )
}
