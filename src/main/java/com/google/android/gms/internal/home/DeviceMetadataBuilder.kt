/*
 * Maps a component's trait metadata list to DeviceType.Metadata, merging the traits' source
 * connectivity into one value. It copies the parent entity id and tags from the component schema.
 * The changed flag is read on each call, so later updates to the shared Ref show up.
 */
package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.Trait
import kotlin.jvm.internal.Ref

internal class DeviceMetadataBuilder(
  private val primary: Boolean,
  private val kind: HomeDeviceName?,
  private val id: String?,
  private val component: ComponentImpl,
  private val changed: Ref.BooleanRef,
) : (List<Trait.TraitMetadata>) -> DeviceType.Metadata {
  override operator fun invoke(item: List<Trait.TraitMetadata>) =
    DeviceType.Metadata(
      primary,
      with(ComponentDeviceTypes) { item.mergeSourceConnectivity() },
      kind,
      id,
      component.schema.parentEntityId,
      component.schema.tags,
      changed.element,
    )
}
