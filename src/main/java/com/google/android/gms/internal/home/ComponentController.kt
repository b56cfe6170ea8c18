/*
 * Publishes the home's components as a flow of sorted sets that is rebuilt whenever the home
 * manager's client changes. Each client gets its own object stream filtered to the component node
 * type. Each list that stream emits loses its null entries, is sorted and is handed to
 * createObjectsFlow in the manager's scope. Nodes become ComponentImpl objects through
 * createComponentInController.
 */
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
  private val homeManager: HomeManagerImpl,
  ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController), HomeObjectsSource {
  private val target =
    DeviceTarget(filters = listOf(NodeTypeFilter("home.internal.types.Component")))

  /**
   * transformLatest cancels the previous client's stream when stateFlow emits again, so only the
   * current client's components reach the sorting step.
   */
  private val objectsFlow: HomeObjectsFlow<ComponentImpl> =
    createObjectsFlow(
      homeManager
        .stateFlow
        .transformLatest { client ->
          val components =
            if (client != null) {
              // Each node is built by the referenced factory, which receives the node data and its
              // list of children.
              client.objectFlow(
                NodeTypeFilter("home.internal.types.Component"),
                this@ComponentController::createComponentInController,
                true,
              )
            } else {
              // With a null client this inner flow completes without emitting, so no new snapshot
              // follows until a non-null client arrives.
              emptyFlow()
            }
          emitAll(components)
        }
        .mapLatest { components ->
          // Give other coroutines a chance to run before sorting the latest snapshot.
          yield()
          // Sorted by ComponentImpl.getComparator(); LinkedHashSet keeps that order and drops equal
          // duplicates.
          LinkedHashSet(components.filterNotNull().sortedWith(ComponentImpl.getComparator()))
        },
      homeManager.scope,
    )

  override fun getObjects(): HomeObjectsFlow<ComponentImpl> = objectsFlow

  /**
   * Drops null children before delegating, so children [a, null, b] become [a, b]. It may return
   * null, and the sorting step filters such results out.
   */
  internal fun createComponentInController(
    componentData: zzbpj,
    children: List<ComponentImpl?>,
  ): ComponentImpl? {
    return createComponent(componentData, homeManager, children.filterNotNull())
  }

  companion object {
    /**
     * Offers the same construction without a controller instance and requires children that are
     * already non-null.
     */
    fun createComponent(
      componentData: zzbpj,
      homeManager: HomeManagerImpl,
      children: List<ComponentImpl>,
    ): ComponentImpl? {
      return ComponentImpl.createComponent(componentData, homeManager, children)
    }
  }
}
