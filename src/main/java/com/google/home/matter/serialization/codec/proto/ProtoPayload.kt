package com.google.home.matter.serialization.codec.proto

import com.google.home.matter.serialization.SerializedPayload

/** Represents a serialized payload holding protobuf-encoded bytes. */
internal data class ProtoPayload(val payload: ByteArray) : SerializedPayload
