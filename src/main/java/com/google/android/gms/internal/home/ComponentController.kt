package com.google.android.gms.internal.home

import com.google.home.HomeObjectsFlow
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.NodeTypeFilter
import com.google.nest.platform.mesh.interaction.objectFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.yield

internal class ComponentController(
  private val homeManager: HomeManager,
  ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController), HomeObjectsSource {
  private val target =
    DeviceTarget(objectTypes = listOf(NodeTypeFilter("home.internal.types.Component")))

  /**
   * transformLatest cancels the previous client's object flow when a new client arrives, so
   * components from a replaced client are never emitted.
   */
  private val objectsFlow: HomeObjectsFlow =
    createObjectsFlow(
      homeManager
        .interactionClientFlow()
        .transformLatest { client ->
          val components =
            if (client != null) {
              client.objectFlow(
                targetFilter = NodeTypeFilter("home.internal.types.Component"),
                component = this@ComponentController::createComponentInController,
                awaitNotNull = true,
              ) ?: emptyFlow()
            } else {
              emptyFlow()
            }
          emitAll(components)
        }
        .mapLatest { components ->
          // Give other coroutines a chance to run before sorting the latest snapshot.
          yield()
          // Sorted by ComponentImpl.comparator(); LinkedHashSet keeps that order and drops equal
          // duplicates.
          LinkedHashSet(components.sortedWith(ComponentImpl.comparator()))
        },
      homeManager.scopeProvider().scope,
    )

  override fun getObjects(): HomeObjectsFlow = objectsFlow

  /**
   * Used as the component factory for objectFlow; a null return is passed back to it unchanged.
   */
  internal fun createComponentInController(
    componentData: ObjectData,
    children: List<GraphItem<Trait>>,
  ): ComponentImpl? {
    return createComponent(componentData, homeManager, children)
  }

  companion object {
    fun createComponent(
      componentData: ObjectData,
      homeManager: HomeManager,
      children: List<GraphItem<Trait>>,
    ): ComponentImpl? {
      return ComponentImpl.createComponent(componentData, homeManager, children)
    }
  }
}
