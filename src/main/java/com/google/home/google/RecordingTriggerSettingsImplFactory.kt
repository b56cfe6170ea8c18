/*
 * Builds a RecordingTriggerSettingsImpl from metadata, a Matter trait client and attributes, as a
 * three-argument function object.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient

/** Constructs a [RecordingTriggerSettingsImpl] from trait metadata, a client and attributes. */
internal object RecordingTriggerSettingsImplFactory :
  (
    Trait.TraitMetadata,
    MatterTraitClient,
    RecordingTriggerSettingsTrait.Attributes,
  ) -> RecordingTriggerSettingsImpl {
  /**
   * Passes the three arguments straight through, in order, to the implementation constructor.
   */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: RecordingTriggerSettingsTrait.Attributes,
  ) = RecordingTriggerSettingsImpl(metadata, client, attributes)
}
