package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import kotlin.Function3

/**
 * Internal factory for creating instances of [ChimeThemesImpl] from a [Trait.TraitMetadata], [MatterTraitClient],
 * and [ChimeThemesTrait.Attributes].
 *
 * @see [ChimeThemes]
 */
internal object ChimeThemesImplFactory :
  Function3<Trait.TraitMetadata, MatterTraitClient, ChimeThemesTrait.Attributes, ChimeThemesImpl> {

  /** Creates a new instance of [ChimeThemesImpl] from the provided parameters. */
  override fun invoke(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    attributes: ChimeThemesTrait.Attributes,
  ): ChimeThemesImpl {
    // Each call returns a new instance; this object keeps no fields, so sharing its single
    // instance across callers holds no state.
    return ChimeThemesImpl(metadata, client, attributes)
  }
}
