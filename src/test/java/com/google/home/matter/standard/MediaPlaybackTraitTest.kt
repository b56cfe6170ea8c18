package com.google.home.matter.standard

import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaPlaybackTraitTest {
  @Test
  fun structAttributeWithANullFieldReadsBackFromAWrittenPayload() {
    val written =
      MediaPlaybackTrait.AttributesImpl(
        currentState = MediaPlaybackTrait.PlaybackStateEnum.Paused,
        sampledPosition = MediaPlaybackTrait.PlaybackPositionStruct(updatedAt = 1_700_000_000_000uL, position = null),
        clusterRevision = 2u,
      )
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    MediaPlaybackTrait.Attributes.Adapter.write(writer, written)
    val read = SerializationCodecFactory.createReader(writer.toPayload()).read(MediaPlaybackTrait.Attributes.Adapter)
    assertEquals(MediaPlaybackTrait.PlaybackPositionStruct(1_700_000_000_000uL, null), read.sampledPosition)
    assertEquals(MediaPlaybackTrait.PlaybackStateEnum.Paused, read.currentState)
    assertEquals(listOf(0x0u, 0x3u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu), read.attributeList)
  }
}
