package com.google.home.matter.serialization.codec.factory

import com.google.android.gms.internal.home.zzbpm
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.SerializedPayload
import com.google.home.matter.serialization.codec.proto.ProtoClusterReader
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.codec.proto.ProtoPayload

/** Creates the readers and writers of the payload codec in use, the protobuf one. */
public object SerializationCodecFactory {
  public fun createWriter(strictOperationValidation: Boolean = false): ClusterPayloadWriter =
    ProtoClusterWriter(strictOperationValidation)

  public fun createReader(payload: SerializedPayload): ClusterPayloadReader =
    ProtoClusterReader().apply { init(payload) }

  /** Reads the protobuf-encoded bytes of a payload. */
  public fun createReader(payload: ByteArray): ClusterPayloadReader = createReader(ProtoPayload(payload))

  /** Reads a payload as the interaction messages carry it: its value is the Base64 of the bytes. */
  public fun createReader(payload: zzbpm): ClusterPayloadReader =
    createReader(java.util.Base64.getDecoder().decode(payload.value))
}
