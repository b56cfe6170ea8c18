/*
 * Checks that reading a required field missing from a payload throws RequiredFieldException naming
 * the field. When GlobalParserOptions.lenient is on, the same read returns the type's default
 * instead. A nullable getter on a field written as null returns null.
 */
package com.google.home.matter.serialization

import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ClusterPayloadCodecTest {
  private val cluster = ClusterId(0x201u, "Thermostat")

  @Test
  fun missingRequiredFieldThrowsUnlessLenient() {
    val writer = ProtoClusterWriter()
    writer.wrapPayload(cluster)
    writer.string.write(1u, null)
    val payload = SerializationCodecFactory.createReader(writer.toPayload()).readPayload()

    assertNull(payload.string.getNullable(1u))
    val thrown = runCatching { payload.short.get(0u, "X") }.exceptionOrNull()
    assertEquals("X", (thrown as RequiredFieldException).fieldName)
    // lenient is global state, so it is reset in finally to keep later tests strict.
    GlobalParserOptions.lenient = true
    try {
      assertEquals(0.toShort(), payload.short.get(0u, "X"))
    } finally {
      GlobalParserOptions.lenient = false
    }
  }
}
