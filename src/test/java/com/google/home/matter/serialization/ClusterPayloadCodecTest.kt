package com.google.home.matter.serialization

import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ClusterPayloadCodecTest {
  private enum class Mode(override val value: ULong) : ClusterEnum {
    Off(0uL), Heat(4uL), UnknownValue(ULong.MAX_VALUE);
    override val traitId = "home.matter.0000.clusters.0201"
    override val typeName = "Mode"
  }

  private data class Point(val x: Short, val label: String?)

  private data class Attrs(
    val measured: Short?, val tolerance: UShort?, val modes: List<Mode>, val points: List<Point>,
    val heat: Boolean, val attributeList: List<UInt>,
  )

  private val cluster = ClusterId(0x201u, "Thermostat")
  private val modeAdapter = EnumAdapter(Mode.values())
  private val heatBitmap =
    object : BitmapAdapter<Boolean> {
      override fun toRaw(value: Boolean): Bitmap = MutableBitmap().apply { set(0x2uL, value) }
      override fun toRuntime(value: Bitmap): Boolean = value.get(0x2uL)
    }

  private val pointAdapter =
    object : StructAdapter<Point> {
      override fun read(reader: ClusterPayloadReader): Point {
        val p = reader.readPayload()
        return Point(p.short.get(0u), p.string.getNullable(1u))
      }
      override fun write(writer: ClusterPayloadWriter, value: Point) {
        writer.short.write(0u, value.x)
        writer.string.write(1u, value.label)
      }
    }

  // Written and read the way the XTrait Attributes adapters do: wrapped in the cluster id, optional
  // attributes kept apart from explicit nulls.
  private val attrsAdapter =
    object : StructAdapter<Attrs> {
      override fun read(reader: ClusterPayloadReader): Attrs {
        reader.unwrapPayload(cluster)
        val p = reader.readPayload(mapOf(3u to pointAdapter))
        val measured = p.short.getOptionalNullable(0u, "Measured")
        assertTrue(measured.isPresent)
        assertFalse(p.ushort.getOptionalNullable(1u, "Tolerance").isPresent)
        return Attrs(
          measured.getOrNull(), null, p.enum(modeAdapter).getList(2u), p.struct { Point(0, null) }.getList(3u),
          p.bitmap(heatBitmap).get(4u), p.uint.getList(0xfffbu),
        )
      }
      override fun write(writer: ClusterPayloadWriter, value: Attrs) {
        writer.wrapPayload(cluster)
        writer.short.write(0u, value.measured)
        if (value.tolerance != null) writer.ushort.write(1u, value.tolerance)
        writer.enum(enumAdapter = modeAdapter).writeList(2u, value.modes)
        writer.struct(pointAdapter).writeList(3u, value.points)
        writer.bitmap(bitmapAdapter = heatBitmap).write(4u, value.heat)
        writer.uint.writeList(0xfffbu, value.attributeList)
      }
    }

  @Test
  fun structWrittenByWriterReadsBackEqual() {
    val attrs =
      Attrs(null, null, listOf(Mode.Heat, Mode.Off), listOf(Point(-3, "a"), Point(7, null)), true, listOf(0u, 0xfffbu))
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    attrsAdapter.write(writer, attrs)

    val back = SerializationCodecFactory.createReader(writer.toPayload()).read(attrsAdapter)
    assertEquals(attrs, back)
  }

  @Test
  fun missingRequiredFieldThrowsUnlessLenient() {
    val writer = ProtoClusterWriter()
    writer.wrapPayload(cluster)
    writer.string.write(1u, null)
    val payload = SerializationCodecFactory.createReader(writer.toPayload()).readPayload()

    assertNull(payload.string.getNullable(1u))
    val thrown = runCatching { payload.short.get(0u, "X") }.exceptionOrNull()
    assertEquals("X", (thrown as RequiredFieldException).fieldName)
    GlobalParserOptions.lenient = true
    try {
      assertEquals(0.toShort(), payload.short.get(0u, "X"))
    } finally {
      GlobalParserOptions.lenient = false
    }
  }
}
