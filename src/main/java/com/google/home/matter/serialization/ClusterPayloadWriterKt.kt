package com.google.home.matter.serialization

/**
 * Initializes the [ClusterPayloadWriter] with the data required to wrap the entire payload based on
 * the [id].
 */
public fun ClusterPayloadWriter.wrapPayload(id: ClusterId): Unit =
  wrapPayload(listOf(id.source.toUInt(), id.id.toUInt()))

/**
 * Initializes the [ClusterPayloadWriter] with the data required to wrap the entire payload based on
 * the [id].
 */
public fun ClusterPayloadWriter.wrapPayload(id: ScopedCommandId): Unit =
  wrapPayload(listOf(id.cluster.source.toUInt(), id.cluster.id.toUInt(), id.uddmId))

/**
 * Initializes the [ClusterPayloadWriter] with the data required to wrap the entire payload based on
 * the [id].
 */
public fun ClusterPayloadWriter.wrapPayload(id: ScopedEventId): Unit =
  wrapPayload(listOf(id.cluster.source.toUInt(), id.cluster.id.toUInt(), id.uddmId))
