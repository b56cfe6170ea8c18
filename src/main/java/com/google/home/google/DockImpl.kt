/*
 * Backs the Dock trait. Attribute reads delegate to the given attributes, and the dock command is
 * sent through the base class or wrapped for batching. Equality and hashing use metadata plus
 * attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

public class DockImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: DockTrait.Attributes,
) :
    MatterTraitImpl(metadata = metadata, client = client), Dock, DockTrait.Attributes by attributes {

    override suspend fun dock() {
        // Builds an empty request with its adapter and hands it, untimed, to the base class to
        // send.
        sendCommand(
            DockTrait.DockCommand.requestId,
            DockTrait.DockCommand.Request(),
            DockTrait.DockCommand.Request.Adapter,
            /* timed= */ false,
        )
    }

    override fun dockBatchable(): BatchableCommand<Unit> {
        // Packs the same untimed request as an object command inside a BatchableCommand.
        return BatchableCommand(
            objectCommand =
                createObjectCommand(
                    DockTrait.DockCommand.requestId,
                    DockTrait.DockCommand.Request(),
                    DockTrait.DockCommand.Request.Adapter,
                    /* timed= */ false,
                )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Check for instance type, not class since this class implements a common interface
        if (other !is DockImpl) return false
        // DockImpl is uniquely determined by discriminator in addition to state
        if (metadata != other.metadata) return false
        if (attributes != other.attributes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = metadata.hashCode()
        // Uses the usual 31 multiplier: a metadata hash of 2 and an attributes hash of 5 give
        // 31*2+5 = 67.
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun supports(attribute: Dock.Attribute): Boolean {
        // True only if the attribute's tag appears in the device's reported attributeList.
        return attribute.tag in attributes.attributeList
    }

    override fun supports(command: Dock.Command): Boolean {
        // Looks up the command's tag in the accepted commands
        return command.tag in attributes.acceptedCommandList
    }

    override fun toString(): String = attributes.toString()
}
