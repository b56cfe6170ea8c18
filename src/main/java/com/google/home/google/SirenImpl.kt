/*
 * Sends the Siren trait's start and stop commands through the Matter client, either at once as
 * suspending calls or as BatchableCommand objects to be sent later. Attribute reads are delegated
 * to the held attributes object, whose command and attribute lists also decide what supports
 * reports. update builds a new instance over edited attributes and hands it to the caller's
 * optimistic callback before writing those attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.google.SirenTrait.StartSirenCommand
import com.google.home.google.SirenTrait.StopSirenCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Implementation of the [SirenTrait] */
public class SirenImpl
constructor(
    metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: SirenTrait.Attributes,
) :
    MatterTraitImpl(metadata, client),
    Siren,
    SirenTrait.Attributes by attributes,
    Updatable<Siren, SirenTrait.MutableAttributes> {

    // Overrides the parent's metadata with the same constructor value; equals and hashCode compare
    // it together with attributes.
    override val metadata: Trait.TraitMetadata = metadata

    override suspend fun startSiren(optionalArgs: StartSirenCommand.OptionalArgs.() -> Unit) {
        val optionalValues =
            object : StartSirenCommand.OptionalArgs {
                // The setter marks the argument as supplied, so an explicit 0u is sent as present
                // while an untouched default of 0u is sent as absent.
                override var durationSeconds: UInt = 0u
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                /** Tracks which optional arguments were set. */
                private val isSet = BooleanArray(1)

                // If the caller's block sets durationSeconds = 30u, the request carries
                // present(30u); if the block is empty, it carries absent().
                fun durationSecondsAsOptional(): OptionalValue<UInt> =
                    if (isSet[0]) OptionalValue.present(durationSeconds) else OptionalValue.absent()
            }
        // The caller's block must run before the request is built, otherwise the flag would still
        // be false and the duration would be dropped.
        optionalValues.optionalArgs()
        sendCommand(
            StartSirenCommand.requestId,
            StartSirenCommand.Request(optionalValues.durationSecondsAsOptional()),
            StartSirenCommand.Request.Adapter,
            false,
        )
    }

    override suspend fun stopSiren() {
        sendCommand(StopSirenCommand.requestId, StopSirenCommand.Request(), StopSirenCommand.Request.Adapter, false)
    }

    override suspend fun update(
        optimisticReturn: (Siren) -> Unit,
        init: SirenTrait.MutableAttributes.() -> Unit,
    ): Siren {
        // Copies the current attributes into a mutable form and applies the caller's edits to that
        // copy, leaving this instance's attributes as they were.
        val mutableAttributes = SirenTrait.MutableAttributes(attributes).apply(init)
        return SirenImpl(metadata, client, mutableAttributes).also {
            optimisticReturn(it)
            // The callback has already received the new instance by the time this write is issued.
            write(SirenTrait.MutableAttributes.Adapter, mutableAttributes, false)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SirenImpl) return false
        if (metadata != other.metadata) return false
        if (attributes != other.attributes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = metadata.hashCode()
        // Combines the two fields that equals compares, using the usual multiplier of 31.
        result = 31 * result + attributes.hashCode()
        return result
    }

    // Builds the same request as startSiren, including the absent-or-present duration, but returns
    // it unsent inside a BatchableCommand instead of suspending.
    override fun startSirenBatchable(optionalArgs: StartSirenCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
        val optionalValues =
            object : StartSirenCommand.OptionalArgs {
                override var durationSeconds: UInt = 0u
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                /** Tracks which optional arguments were set. */
                private val isSet = BooleanArray(1)

                fun durationSecondsAsOptional(): OptionalValue<UInt> =
                    if (isSet[0]) OptionalValue.present(durationSeconds) else OptionalValue.absent()
            }
        optionalValues.optionalArgs()
        return BatchableCommand(
            createObjectCommand(
                StartSirenCommand.requestId,
                StartSirenCommand.Request(optionalValues.durationSecondsAsOptional()),
                StartSirenCommand.Request.Adapter,
                false,
            )
        )
    }

    override fun stopSirenBatchable(): BatchableCommand<Unit> =
        BatchableCommand(
            createObjectCommand(
                StopSirenCommand.requestId,
                StopSirenCommand.Request(),
                StopSirenCommand.Request.Adapter,
                false,
            )
        )

    // A command is supported only if its tag appears in the accepted command list held by the
    // attributes.
    override fun supports(command: Siren.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

    override fun supports(attribute: Siren.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

    override fun toString(): String = attributes.toString()
}
