package com.google.home.matter.serialization

/** Represents an operation to unwrap a [ClusterPayloadReader] within a specific scope. */
public fun ClusterPayloadReader.unwrapPayload(id: ClusterId): Unit =
  unwrapPayload(listOf(id.source.toUInt(), id.id.toUInt()))

/** Represents an operation to unwrap a [ClusterPayloadReader] within a specific scope. */
public fun ClusterPayloadReader.unwrapPayload(id: ScopedCommandId): Unit =
  unwrapPayload(listOf(id.cluster.source.toUInt(), id.cluster.id.toUInt(), id.uddmId))

/** Represents an operation to unwrap a [ClusterPayloadReader] within a specific scope. */
public fun ClusterPayloadReader.unwrapPayload(id: ScopedEventId): Unit =
  unwrapPayload(listOf(id.cluster.source.toUInt(), id.cluster.id.toUInt(), id.uddmId))
