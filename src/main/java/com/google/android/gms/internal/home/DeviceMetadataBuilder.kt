package com.google.android.gms.internal.home

import com.google.home.DeviceType
import kotlin.jvm.internal.Ref

internal class DeviceMetadataBuilder(
  private val primary: Boolean,
  private val kind: HomeDeviceName,
  private val id: String,
  private val component: ComponentImpl,
  private val changed: Ref.BooleanRef,
) : (List<GraphItem<Trait>>) -> DeviceType.Metadata {
  /**
   * Connectivity is merged from the given items. changed is read on each call, so writes to the
   * shared ref after construction show up.
   */
  override operator fun invoke(item: List<GraphItem<Trait>>) =
    DeviceType.Metadata(
      primary,
      ComponentImpl.mergeSourceConnectivity(item),
      kind,
      id,
      component.schema.name,
      component.schema.traits,
      changed.element,
    )
}
