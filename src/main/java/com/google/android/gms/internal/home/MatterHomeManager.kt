/*
 * Keeps a set of Matter node devices current by combining the home's component stream with Matter
 * node trait entries from the active client. On each emission from either source, each node entry
 * becomes one MatterNodeDevice that holds the MatterEndpoint components whose node matches that
 * node's id. The resulting set is passed to startCollecting on the home manager's config scope.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.nest.platform.mesh.interaction.zzl
import com.google.nest.platform.mesh.interaction.zzn
import com.google.nest.platform.mesh.interaction.zzo
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

internal class MatterHomeManager(
  homeManager: HomeManager,
  ghpCoreMetadataController: GhpCoreMetadataController,
) :
  MetadataControllerBase(
    ghpCoreMetadataController,
  ) {

  /**
   * Restricts the client query to entries of the MatterNode type.
   */
  private val nodeFilter =
    zzo(
      nodeTypeFilters = listOf(zzn("home.internal.types.MatterNode")),
    )

  init {
    // transformLatest drops the previous client's stream when the client changes. A null client
    // contributes an empty flow, so combine emits nothing until a client supplies entries.
    startCollecting(
      homeManager.componentsFlow().combine(
        homeManager.stateFlow.transformLatest { client ->
          emitAll(client?.zzl(nodeFilter) ?: emptyFlow())
        },
      ) { components: Set<ComponentData>, matterNodes: List<TraitEntry<MatterNodeAttributes>> ->
        // Builds one device per Matter node from the endpoints that belong to that node.
        matterNodes
          .map { matterNode ->
            val matterNodeComponents =
              components
                .filterIsInstance<MatterEndpoint>()
                .filter { component -> component.node == Id(matterNode.nodeId) }
                .toSet()
            // An entry with unparsable attributes throws, aborting this emission's mapping instead
            // of skipping that node.
            val matterNodeAttributes =
              MatterNodeAttributes.fromTraitEntry(matterNode)
                ?: throw HomeException.invalidArgument(
                  "Trait data for home.internal.traits.MatterNodeTrait is invalid"
                )
            MatterNodeDevice(
              id = Id(matterNode.nodeId),
              endPointComponents = matterNodeComponents,
              vendorId = matterNodeAttributes.vendorId,
              productId = matterNodeAttributes.productId,
              nodeLabel = matterNodeAttributes.nodeLabel,
              productLabel = matterNodeAttributes.productLabel,
              softwareVersion = matterNodeAttributes.softwareVersion,
              softwareVersionString = matterNodeAttributes.softwareVersionString,
            )
          }
          .toSet()
      },
      homeManager.config.scope,
    )
  }

  companion object {}
}
