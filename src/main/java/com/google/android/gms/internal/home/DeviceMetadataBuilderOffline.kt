/*
 * Builds DeviceType.Metadata like the online builder but never reads the trait list: connectivity
 * comes only from elements, and the parent entity id and tags come from the component schema.
 */
package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.DeviceType
import com.google.home.LocalityType
import com.google.home.SourceConnectivity
import com.google.home.Trait
import kotlin.jvm.internal.Ref

internal class DeviceMetadataBuilderOffline(
  private val primary: Boolean,
  private val elements: Set<String>,
  private val kind: HomeDeviceName?,
  private val id: String?,
  private val component: ComponentImpl,
  private val changed: Ref.BooleanRef,
) : (List<Trait.TraitMetadata>) -> DeviceType.Metadata {
  override operator fun invoke(item: List<Trait.TraitMetadata>) =
    DeviceType.Metadata(
      primary,
      SourceConnectivity(
        if(elements.isEmpty())ConnectivityState.ONLINE else ConnectivityState.UNKNOWN, LocalityType.UNSPECIFIED),
      kind,
      id,
      component.schema.parentEntityId,
      component.schema.tags,
      changed.element,
    )
}
