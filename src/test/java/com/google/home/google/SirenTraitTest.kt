/*
 * Checks Siren.update. The callback passed first receives the optimistic Siren before anything is
 * written, update returns that same object, and the write sent to the client carries only the
 * attribute set in the block. The client stub keeps each attribute writer it is given. The trait
 * starts from a payload with sirenEnabled false and sirenActive true.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.unwrapPayload
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SirenTraitTest {
  @Test
  fun updateHandsBackTheOptimisticStateFirstAndWritesOnlyWhatWasSet() = runBlocking {
    val written = mutableListOf<ClusterPayloadWriter>()
    val client =
      object : MatterTraitClient {
        override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

        override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean) =
          ObjectCommand("siren-1", (request as ProtoClusterWriter).toPayload(), timed)

        override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? = null

        override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) {
          written += attributes
        }
      }
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    SirenTrait.Attributes.Adapter.write(writer, SirenTrait.AttributesImpl(sirenEnabled = false, sirenActive = true))
    @Suppress("UNCHECKED_CAST")
    val siren =
      (Siren.factory as MatterTraitFactory<Siren>).createTrait(
        Trait.TraitMetadata(),
        client,
        SerializationCodecFactory.createReader(writer.toPayload()),
      )

    // Holds what the callback receives, so it can be compared by identity with update's result.
    var optimistic: Siren? = null
    val updated =
      siren.update({
        // Checking written inside the callback shows the optimistic state is delivered before any
        // write reaches the client.
        assertTrue(written.isEmpty())
        optimistic = it
      }) { sirenEnabled = true }

    assertSame(optimistic, updated)
    assertEquals(true, updated.sirenEnabled)
    // sirenActive was not touched in the block, so it keeps the true from the initial payload.
    assertEquals(true, updated.sirenActive)
    val reader = SerializationCodecFactory.createReader((written.single() as ProtoClusterWriter).toPayload())
    // The written payload is wrapped under SirenTrait.id; unwrapPayload with that id comes first,
    // then readPayload yields the attribute fields.
    reader.unwrapPayload(SirenTrait.id)
    val payload = reader.readPayload()
    assertEquals(OptionalValue.present(true), payload.boolean.getOptionalNullable(Siren.Attribute.sirenEnabled.tag, "SirenEnabled"))
    // Absent rather than present(true): an attribute left out of the block is not written at all,
    // even though the optimistic state still carries it.
    assertEquals(OptionalValue.absent<Boolean>(), payload.boolean.getOptionalNullable(Siren.Attribute.sirenActive.tag, "SirenActive"))
  }
}
