package com.google.home.matter.standard

import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import org.junit.Assert.assertEquals
import org.junit.Test

class FixedLabelTraitTest {
  @Test
  fun labelListOfStructsReadsBackFromAWrittenPayload() {
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    FixedLabelTrait.Attributes.Adapter.write(
      writer,
      FixedLabelTrait.AttributesImpl(
        labelList = listOf(FixedLabelTrait.LabelStruct("room", "kitchen"), FixedLabelTrait.LabelStruct("floor", "1")),
        clusterRevision = 1u,
      ),
    )
    val read = SerializationCodecFactory.createReader(writer.toPayload()).read(FixedLabelTrait.Attributes.Adapter)
    assertEquals(listOf("room" to "kitchen", "floor" to "1"), read.labelList!!.map { it.label to it.value })
    assertEquals(1.toUShort(), read.clusterRevision)
  }
}
