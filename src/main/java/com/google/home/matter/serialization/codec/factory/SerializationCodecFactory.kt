package com.google.home.matter.serialization.codec.factory

import com.google.android.gms.internal.home.zzbpm
import com.google.android.gms.internal.home.zzbpn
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

  /** Reads a trait value, event or command payload as the interaction messages carry it (Base64). */
  public fun createReader(payload: zzbpm): ClusterPayloadReader = createReader(zzbpn.zza(payload.value()))
}
