/*
 * Publishes a flow of Matter certificate sets. transformLatest cancels the previous subscription
 * whenever the client from homeManager.zzf() changes, then subscribes the new client to the global
 * certificates target. Each batch of objects is turned into a set built by toMatterCertificates.
 * The flow is made once per handler and given the scope of homeManager.zzg().
 */
package com.google.android.gms.internal.home

import com.google.home.HasMatterCertificates
import com.google.home.HomeObjectsFlow
import com.google.home.MatterCertificates
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.subscribeWithDefaults
import com.google.nest.platform.mesh.interaction.toObjectDataList
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

internal class MatterCertificatesHandler(
    private val homeManager: HomeManagerImpl,
    ghpCoreMetadataController: GhpCoreMetadataController,
) : MetadataControllerBase(ghpCoreMetadataController), HasMatterCertificates {

  // Resubscribes whenever the client changes; emits nothing while there is no client.
  private val certificatesFlow: HomeObjectsFlow<MatterCertificates> =
      createObjectsFlow(
        homeManager.zzf()
            .transformLatest {
              if (it != null) emitAll(it.subscribeWithDefaults(matterCertificatesQuery))
              else emitAll(emptyFlow())
            }
            .map { objects -> objects.toObjectDataList().map(::buildCertificates).toSet() },
        homeManager.zzg().scope)

  private fun buildCertificates(certificatesData: zzbpj): MatterCertificates =
      toMatterCertificates(certificatesData, homeManager)

  /**
   * Every call returns the same flow object built at construction.
   */
  override fun matterCertificates(): HomeObjectsFlow<MatterCertificates> = certificatesFlow

  companion object {
    /**
     * Held in the companion, so all handlers use one target object.
     */
    private val matterCertificatesQuery = DeviceTarget(listOf("matter_certificates@global"))
  }
}
