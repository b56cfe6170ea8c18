/*
 * Checks ClosureDimension.step. Every step command goes out as a timed command, and the optional
 * speed is present only when the trailing block sets it. The client stub records each
 * ObjectCommand, returns null and ignores writes. The trait is built from default attributes,
 * since only the sent commands are examined.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.SerializedPayload
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClosureDimensionTraitTest {
  @Test
  fun stepIsSentTimedWithSpeedOnlyWhenTheOptionalArgsSetIt() = runBlocking {
    val sent = mutableListOf<ObjectCommand>()
    val client =
      object : MatterTraitClient {
        override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

        override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean) =
          ObjectCommand("closure-1", (request as ProtoClusterWriter).toPayload(), timed)

        override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? {
          sent += command
          return null
        }

        override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) = Unit
      }
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    ClosureDimensionTrait.Attributes.Adapter.write(writer, ClosureDimensionTrait.AttributesImpl())
    @Suppress("UNCHECKED_CAST")
    val closure =
      (ClosureDimension.factory as MatterTraitFactory<ClosureDimension>).createTrait(
        Trait.TraitMetadata(),
        client,
        SerializationCodecFactory.createReader(writer.toPayload()),
      )

    // The block sets speed on the first call's optional arguments; the second call passes no
    // block.
    closure.step(ClosureDimensionTrait.StepDirectionEnum.Increase, 3u) { speed = ClosureDimensionTrait.ThreeLevelAutoEnum.High }
    closure.step(ClosureDimensionTrait.StepDirectionEnum.Decrease, 1u)

    // Destructuring takes the first two sent commands in call order: the first with speed, the
    // second without.
    val (fast, plain) =
      sent.map {
        // Read from the ObjectCommand flag, which the stub's createObjectCommand copies from its
        // timed argument.
        assertTrue(it.useTimedCommand)
        SerializationCodecFactory.createReader(it.payload as SerializedPayload).read(ClosureDimensionTrait.StepCommand.Request.Adapter)
      }
    assertEquals(ClosureDimensionTrait.StepDirectionEnum.Increase, fast.direction)
    assertEquals(3.toUShort(), fast.numberOfSteps)
    assertEquals(OptionalValue.present(ClosureDimensionTrait.ThreeLevelAutoEnum.High), fast.speed)
    // With no block, speed stays absent rather than being sent as some default value.
    assertEquals(OptionalValue.absent<ClosureDimensionTrait.ThreeLevelAutoEnum>(), plain.speed)
  }
}
