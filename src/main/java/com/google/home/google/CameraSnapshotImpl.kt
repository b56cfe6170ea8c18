/*
 * Exposes a camera snapshot trait: attribute reads are delegated to the held attributes, and the
 * live-snapshot command goes through the inherited Matter client calls. getLiveSnapshot sends an
 * empty request and decodes the reply with the response adapter. liveSnapshotBatchable only builds
 * a command object paired with that adapter, so it can run later. The supports checks read the
 * device-reported lists, so they reflect the snapshot this instance was built from.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [CameraSnapshot]. */
class CameraSnapshotImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraSnapshotTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraSnapshot,
    CameraSnapshotTrait.Attributes by attributes {

  override suspend fun getLiveSnapshot(

  ): CameraSnapshotTrait.GetLiveSnapshotCommand.Response? =
    sendCommand(
        CameraSnapshotTrait.GetLiveSnapshotCommand.requestId,
        CameraSnapshotTrait.GetLiveSnapshotCommand.Request(),
        CameraSnapshotTrait.GetLiveSnapshotCommand.Request.Adapter,
        CameraSnapshotTrait.GetLiveSnapshotCommand.Response.Adapter,
        false,
    )

    /**
     * The getter builds a new BatchableCommand on every read; nothing is cached.
     */
    override val liveSnapshotBatchable: BatchableCommand<CameraSnapshotTrait.GetLiveSnapshotCommand.Response>
      get() = BatchableCommand(
          createObjectCommand(
              CameraSnapshotTrait.GetLiveSnapshotCommand.requestId,
              CameraSnapshotTrait.GetLiveSnapshotCommand.Request(),
              CameraSnapshotTrait.GetLiveSnapshotCommand.Request.Adapter,
              false,
          ),
          CameraSnapshotTrait.GetLiveSnapshotCommand.Response.Adapter,
      )



  override fun supports(attribute: CameraSnapshot.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

/**
 * Commands are checked against acceptedCommandList, unlike attributes, which use attributeList.
 */
override fun supports(command: CameraSnapshot.Command): Boolean {
return attributes.acceptedCommandList.contains(command.tag)
}

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraSnapshotImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String = attributes.toString()
}
