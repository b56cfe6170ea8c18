package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalNull
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ServiceAreaTraitTest {
  @Test
  fun listOfNestedStructAttributesReadsBackFromAWrittenPayload() {
    val area =
      ServiceAreaTrait.AreaStruct(
        areaId = 7u,
        mapId = null,
        areaInfo =
          ServiceAreaTrait.AreaInfoStruct(
            locationInfo = ServiceAreaTrait.LocationDescriptorStruct("Kitchen", floorNumber = 1, areaType = null),
          ),
      )
    val progress = ServiceAreaTrait.ProgressStruct(7u, ServiceAreaTrait.OperationalStatusEnum.Operating, OptionalValue.ofNullable<UInt?>(null))
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    ServiceAreaTrait.Attributes.Adapter.write(
      writer,
      ServiceAreaTrait.AttributesImpl(supportedAreas = listOf(area), progress = listOf(progress)),
    )
    val read = SerializationCodecFactory.createReader(writer.toPayload()).read(ServiceAreaTrait.Attributes.Adapter)

    val a = read.supportedAreas!!.single()
    assertEquals(7u, a.areaId)
    assertNull(a.mapId)
    assertEquals("Kitchen", a.areaInfo.locationInfo!!.locationName)
    assertEquals(1.toShort(), a.areaInfo.locationInfo!!.floorNumber)
    assertNull(a.areaInfo.landmarkInfo)
    val p = read.progress!!.single()
    assertEquals(ServiceAreaTrait.OperationalStatusEnum.Operating, p.status)
    // A present null stays present; an absent optional field stays absent.
    assertEquals(OptionalNull, p.totalOperationalTime)
    assertEquals(OptionalValue.absent<UInt?>(), p.estimatedTime)
    assertNull(read.supportedMaps)
  }
}
