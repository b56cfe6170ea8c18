/*
 * Turns Kotlin calls into outgoing camera pan, tilt, zoom and viewport commands, and answers
 * attribute and command support checks from a cached attribute snapshot. Each command has two
 * entry points. The suspend form builds a Request and passes it to sendCommand. The Batchable form
 * builds the same Request and wraps the result of createObjectCommand in a BatchableCommand.
 * Commands with optional fields first run the caller's lambda against a throwaway holder object
 * that records which fields were assigned. Those fields then reach the request as present or
 * absent OptionalValues. The class keeps no mutable state between calls, so the commands need no
 * set order.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Attribute getters are delegated to the supplied attributes object, so reads here return whatever
 * snapshot was passed in at construction. The client is handed only to MatterTraitImpl and is not
 * kept as a property of this class.
 */
@OptIn(HomeExperimentalGenericApi::class)
internal class CameraAvSettingsUserLevelManagementImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    internal val attributes: CameraAvSettingsUserLevelManagementTrait.Attributes,
) :
    MatterTraitImpl(metadata, client),
    CameraAvSettingsUserLevelManagement,
    CameraAvSettingsUserLevelManagementTrait.Attributes by attributes {

    /**
     * The stream id is always sent; deltaX, deltaY and zoomDelta travel only if the lambda assigns
     * them. A caller passing {} sends a request whose three optional fields are all absent.
     */
    override suspend fun dptzRelativeMove(
        videoStreamId: UShort,
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs.() -> Unit
    ) {
        // The holder must be fully configured by apply(optionalArgs) before any AsOptional call,
        // because the flags are only read when the request is built. The lambda runs with this
        // object as receiver.
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(3)

                override var deltaX: Short = 0
                    set(value) {
                        // The flag is raised on any assignment, including an assignment of 0. So
                        // deltaX = 0 produces present(0), while leaving deltaX untouched produces
                        // absent, even though the backing value is 0 in both cases. Once raised, a
                        // flag is never cleared; assigning twice keeps the last value and stays
                        // present.
                        isSet[0] = true
                        field = value
                    }

                override var deltaY: Short = 0
                    set(value) {
                        isSet[1] = true
                        field = value
                    }

                override var zoomDelta: Byte = 0
                    set(value) {
                        isSet[2] = true
                        field = value
                    }

                // Each isSet index is tied to one field: 0 is deltaX, 1 is deltaY, 2 is zoomDelta.
                // The same order must hold in the setter and in this reader, or values would be
                // sent under the wrong presence flag. If the lambda sets only deltaX = 5, the
                // three readers yield present(5), absent and absent.
                fun deltaXAsOptional(): OptionalValue<Short> =
                    if (isSet[0]) OptionalValue.present(deltaX) else OptionalValue.absent()

                fun deltaYAsOptional(): OptionalValue<Short> =
                    if (isSet[1]) OptionalValue.present(deltaY) else OptionalValue.absent()

                fun zoomDeltaAsOptional(): OptionalValue<Byte> =
                    if (isSet[2]) OptionalValue.present(zoomDelta) else OptionalValue.absent()
            }.apply(optionalArgs)
        // Named arguments bind each OptionalValue to its Request field, so the order of the
        // parameters in the Request constructor does not matter here.
        val request =
            CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request(
                videoStreamId = videoStreamId,
                deltaX = optionalValues.deltaXAsOptional(),
                deltaY = optionalValues.deltaYAsOptional(),
                zoomDelta = optionalValues.zoomDeltaAsOptional(),
            )
        // The command id, request and adapter must all come from DptzRelativeMoveCommand. A
        // mismatched adapter would encode the request for a different command shape. timedRequest
        // is false for every command in this class.
        sendCommand(
            CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.requestId,
            request,
            CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.Adapter,
            timedRequest = false,
        )
    }

    /**
     * The request is built exactly as in dptzRelativeMove, but sendCommand is not called. Instead
     * the command built by createObjectCommand is wrapped in a BatchableCommand<Unit> and returned
     * to the caller.
     */
    override fun dptzRelativeMoveBatchable(
        videoStreamId: UShort,
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs.() -> Unit
    ): BatchableCommand<Unit> {
        // This holder duplicates the one in dptzRelativeMove field for field. A change to the
        // optional fields or their isSet indices must be made in both places to keep the two entry
        // points sending identical requests.
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(3)

                override var deltaX: Short = 0
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                override var deltaY: Short = 0
                    set(value) {
                        isSet[1] = true
                        field = value
                    }

                override var zoomDelta: Byte = 0
                    set(value) {
                        isSet[2] = true
                        field = value
                    }

                fun deltaXAsOptional(): OptionalValue<Short> =
                    if (isSet[0]) OptionalValue.present(deltaX) else OptionalValue.absent()

                fun deltaYAsOptional(): OptionalValue<Short> =
                    if (isSet[1]) OptionalValue.present(deltaY) else OptionalValue.absent()

                fun zoomDeltaAsOptional(): OptionalValue<Byte> =
                    if (isSet[2]) OptionalValue.present(zoomDelta) else OptionalValue.absent()
            }.apply(optionalArgs)
        val request =
            CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request(
                videoStreamId = videoStreamId,
                deltaX = optionalValues.deltaXAsOptional(),
                deltaY = optionalValues.deltaYAsOptional(),
                zoomDelta = optionalValues.zoomDeltaAsOptional(),
            )
        // createObjectCommand takes the same id, request, adapter and timedRequest flag that
        // sendCommand receives in the suspend form, so both paths describe the same command.
        return BatchableCommand(
            createObjectCommand(
                CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.requestId,
                request,
                CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.Adapter,
                timedRequest = false,
            )
        )
    }

    /**
     * Both arguments are required, so no optional-argument holder is needed. The viewport struct
     * is placed into the request as given, without any checks in this method.
     */
    override suspend fun dptzSetViewport(
        videoStreamId: UShort,
        viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct,
    ) {
        val request =
            CameraAvSettingsUserLevelManagementTrait.DptzSetViewportCommand.Request(
                videoStreamId = videoStreamId,
                viewport = viewport,
            )
        sendCommand(
            CameraAvSettingsUserLevelManagementTrait.DptzSetViewportCommand.requestId,
            request,
            CameraAvSettingsUserLevelManagementTrait.DptzSetViewportCommand.Request.Adapter,
            timedRequest = false,
        )
    }

    /**
     * Mirrors dptzSetViewport, but returns a BatchableCommand around createObjectCommand instead
     * of calling sendCommand.
     */
    override fun dptzSetViewportBatchable(
        videoStreamId: UShort,
        viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct,
    ): BatchableCommand<Unit> {
        val request =
            CameraAvSettingsUserLevelManagementTrait.DptzSetViewportCommand.Request(
                videoStreamId = videoStreamId,
                viewport = viewport,
            )
        return BatchableCommand(
            createObjectCommand(
                CameraAvSettingsUserLevelManagementTrait.DptzSetViewportCommand.requestId,
                request,
                CameraAvSettingsUserLevelManagementTrait.DptzSetViewportCommand.Request.Adapter,
                timedRequest = false,
            )
        )
    }

    /**
     * The preset id is a UByte, so callers can only express values from 0 to 255. Anything else
     * must be narrowed before the call, for example 300.toUByte() becomes 44.
     */
    override suspend fun mptzMoveToPreset(presetId: UByte) {
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzMoveToPresetCommand.Request(
                presetId = presetId
            )
        sendCommand(
            CameraAvSettingsUserLevelManagementTrait.MptzMoveToPresetCommand.requestId,
            request,
            CameraAvSettingsUserLevelManagementTrait.MptzMoveToPresetCommand.Request.Adapter,
            timedRequest = false,
        )
    }

    /**
     * Same request as mptzMoveToPreset, returned wrapped in a BatchableCommand rather than passed
     * to sendCommand.
     */
    override fun mptzMoveToPresetBatchable(presetId: UByte): BatchableCommand<Unit> {
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzMoveToPresetCommand.Request(
                presetId = presetId
            )
        return BatchableCommand(
            createObjectCommand(
                CameraAvSettingsUserLevelManagementTrait.MptzMoveToPresetCommand.requestId,
                request,
                CameraAvSettingsUserLevelManagementTrait.MptzMoveToPresetCommand.Request.Adapter,
                timedRequest = false,
            )
        )
    }

    /**
     * Unlike the digital relative move, no video stream id is sent; the request carries only the
     * three optional deltas. Each delta is present only if the lambda assigns it.
     */
    override suspend fun mptzRelativeMove(
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs.() -> Unit
    ) {
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(3)

                // Deltas are signed Shorts, from -32768 to 32767. An Int must be converted by the
                // caller, and 40000.toShort() wraps to -25536.
                override var panDelta: Short = 0
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                override var tiltDelta: Short = 0
                    set(value) {
                        isSet[1] = true
                        field = value
                    }

                // zoomDelta is a signed Byte, from -128 to 127, narrower than the pan and tilt
                // deltas.
                override var zoomDelta: Byte = 0
                    set(value) {
                        isSet[2] = true
                        field = value
                    }

                // Index 0 is panDelta, 1 is tiltDelta and 2 is zoomDelta. Setting only tiltDelta =
                // -10 yields absent, present(-10) and absent.
                fun panDeltaAsOptional(): OptionalValue<Short> =
                    if (isSet[0]) OptionalValue.present(panDelta) else OptionalValue.absent()

                fun tiltDeltaAsOptional(): OptionalValue<Short> =
                    if (isSet[1]) OptionalValue.present(tiltDelta) else OptionalValue.absent()

                fun zoomDeltaAsOptional(): OptionalValue<Byte> =
                    if (isSet[2]) OptionalValue.present(zoomDelta) else OptionalValue.absent()
            }.apply(optionalArgs)
        // Only the three OptionalValues go into this request, so an empty lambda sends a request
        // with nothing present.
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request(
                panDelta = optionalValues.panDeltaAsOptional(),
                tiltDelta = optionalValues.tiltDeltaAsOptional(),
                zoomDelta = optionalValues.zoomDeltaAsOptional(),
            )
        sendCommand(
            CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.requestId,
            request,
            CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.Adapter,
            timedRequest = false,
        )
    }

    /**
     * Same holder and request as mptzRelativeMove; any edit to the optional fields has to be
     * copied here as well.
     */
    override fun mptzRelativeMoveBatchable(
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs.() -> Unit
    ): BatchableCommand<Unit> {
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(3)

                override var panDelta: Short = 0
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                override var tiltDelta: Short = 0
                    set(value) {
                        isSet[1] = true
                        field = value
                    }

                override var zoomDelta: Byte = 0
                    set(value) {
                        isSet[2] = true
                        field = value
                    }

                fun panDeltaAsOptional(): OptionalValue<Short> =
                    if (isSet[0]) OptionalValue.present(panDelta) else OptionalValue.absent()

                fun tiltDeltaAsOptional(): OptionalValue<Short> =
                    if (isSet[1]) OptionalValue.present(tiltDelta) else OptionalValue.absent()

                fun zoomDeltaAsOptional(): OptionalValue<Byte> =
                    if (isSet[2]) OptionalValue.present(zoomDelta) else OptionalValue.absent()
            }.apply(optionalArgs)
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request(
                panDelta = optionalValues.panDeltaAsOptional(),
                tiltDelta = optionalValues.tiltDeltaAsOptional(),
                zoomDelta = optionalValues.zoomDeltaAsOptional(),
            )
        // Deferred form: the encoded command is returned inside a BatchableCommand and not sent by
        // this method.
        return BatchableCommand(
            createObjectCommand(
                CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.requestId,
                request,
                CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.Adapter,
                timedRequest = false,
            )
        )
    }

    /**
     * Only the preset id is sent. This method does not check whether a preset with that id exists.
     */
    override suspend fun mptzRemovePreset(presetId: UByte) {
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzRemovePresetCommand.Request(
                presetId = presetId
            )
        sendCommand(
            CameraAvSettingsUserLevelManagementTrait.MptzRemovePresetCommand.requestId,
            request,
            CameraAvSettingsUserLevelManagementTrait.MptzRemovePresetCommand.Request.Adapter,
            timedRequest = false,
        )
    }

    /**
     * Batchable counterpart of mptzRemovePreset, built from the same request shape.
     */
    override fun mptzRemovePresetBatchable(presetId: UByte): BatchableCommand<Unit> {
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzRemovePresetCommand.Request(
                presetId = presetId
            )
        return BatchableCommand(
            createObjectCommand(
                CameraAvSettingsUserLevelManagementTrait.MptzRemovePresetCommand.requestId,
                request,
                CameraAvSettingsUserLevelManagementTrait.MptzRemovePresetCommand.Request.Adapter,
                timedRequest = false,
            )
        )
    }

    /**
     * The name is required and always sent; the preset id is optional. With presetId = 3u set in
     * the lambda, the request carries present(3u). Without it, the request carries absent, and the
     * id is left out of the request.
     */
    override suspend fun mptzSavePreset(
        name: String,
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs.() -> Unit,
    ) {
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(1)

                // The default 0u is never sent on its own. Only an explicit assignment, including
                // presetId = 0u, raises isSet[0] and makes the id present.
                override var presetId: UByte = 0u
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                // The single flag at index 0 is the only presence state for this command.
                fun presetIdAsOptional(): OptionalValue<UByte> =
                    if (isSet[0]) OptionalValue.present(presetId) else OptionalValue.absent()
            }.apply(optionalArgs)
        // The name string is passed through unchanged; an empty name is not rejected here.
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request(
                presetId = optionalValues.presetIdAsOptional(),
                name = name,
            )
        sendCommand(
            CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.requestId,
            request,
            CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.Adapter,
            timedRequest = false,
        )
    }

    /**
     * Uses its own copy of the presetId holder, so it must stay in step with mptzSavePreset.
     */
    override fun mptzSavePresetBatchable(
        name: String,
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs.() -> Unit,
    ): BatchableCommand<Unit> {
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(1)

                override var presetId: UByte = 0u
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                fun presetIdAsOptional(): OptionalValue<UByte> =
                    if (isSet[0]) OptionalValue.present(presetId) else OptionalValue.absent()
            }.apply(optionalArgs)
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request(
                presetId = optionalValues.presetIdAsOptional(),
                name = name,
            )
        return BatchableCommand(
            createObjectCommand(
                CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.requestId,
                request,
                CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.Adapter,
                timedRequest = false,
            )
        )
    }

    /**
     * Sets an absolute position rather than a delta. Each of pan, tilt and zoom is sent only if
     * the lambda assigns it, so pan = 100 alone leaves tilt and zoom absent.
     */
    override suspend fun mptzSetPosition(
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs.() -> Unit
    ) {
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(3)

                override var pan: Short = 0
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                override var tilt: Short = 0
                    set(value) {
                        isSet[1] = true
                        field = value
                    }

                // Absolute zoom is an unsigned UByte from 0 to 255, while the relative commands
                // use a signed Byte delta. The two types are not interchangeable.
                override var zoom: UByte = 0u
                    set(value) {
                        isSet[2] = true
                        field = value
                    }

                fun panAsOptional(): OptionalValue<Short> =
                    if (isSet[0]) OptionalValue.present(pan) else OptionalValue.absent()

                fun tiltAsOptional(): OptionalValue<Short> =
                    if (isSet[1]) OptionalValue.present(tilt) else OptionalValue.absent()

                // Index 2 is zoom, matching the setter above. Index 0 is pan and 1 is tilt.
                fun zoomAsOptional(): OptionalValue<UByte> =
                    if (isSet[2]) OptionalValue.present(zoom) else OptionalValue.absent()
            }.apply(optionalArgs)
        // Named arguments tie each OptionalValue to the matching pan, tilt or zoom field of the
        // request.
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request(
                pan = optionalValues.panAsOptional(),
                tilt = optionalValues.tiltAsOptional(),
                zoom = optionalValues.zoomAsOptional(),
            )
        sendCommand(
            CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.requestId,
            request,
            CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.Adapter,
            timedRequest = false,
        )
    }

    /**
     * Deferred twin of mptzSetPosition. Its holder must change in step with the one above.
     */
    override fun mptzSetPositionBatchable(
        optionalArgs:
            CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs.() -> Unit
    ): BatchableCommand<Unit> {
        val optionalValues =
            object : CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs {
                // Which optional arguments were set.
                private val isSet = BooleanArray(3)

                override var pan: Short = 0
                    set(value) {
                        isSet[0] = true
                        field = value
                    }

                override var tilt: Short = 0
                    set(value) {
                        isSet[1] = true
                        field = value
                    }

                override var zoom: UByte = 0u
                    set(value) {
                        isSet[2] = true
                        field = value
                    }

                fun panAsOptional(): OptionalValue<Short> =
                    if (isSet[0]) OptionalValue.present(pan) else OptionalValue.absent()

                fun tiltAsOptional(): OptionalValue<Short> =
                    if (isSet[1]) OptionalValue.present(tilt) else OptionalValue.absent()

                fun zoomAsOptional(): OptionalValue<UByte> =
                    if (isSet[2]) OptionalValue.present(zoom) else OptionalValue.absent()
            }.apply(optionalArgs)
        val request =
            CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request(
                pan = optionalValues.panAsOptional(),
                tilt = optionalValues.tiltAsOptional(),
                zoom = optionalValues.zoomAsOptional(),
            )
        // The BatchableCommand wraps the same id, request and adapter that the suspend form would
        // send.
        return BatchableCommand(
            createObjectCommand(
                CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.requestId,
                request,
                CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.Adapter,
                timedRequest = false,
            )
        )
    }

    /**
     * Support is decided only by whether the attribute's tag appears in the cached attributeList.
     * It reflects the snapshot held here, not a fresh query.
     */
    override fun supports(attribute: CameraAvSettingsUserLevelManagement.Attribute): Boolean =
        attributes.attributeList.contains(attribute.tag)

    /**
     * A command counts as supported only when its tag is in acceptedCommandList from the same
     * cached attributes.
     */
    override fun supports(command: CameraAvSettingsUserLevelManagement.Command): Boolean =
        attributes.acceptedCommandList.contains(command.tag)

    /**
     * Equality depends only on metadata and attributes. Two instances built with different clients
     * but equal metadata and attributes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another CameraAvSettingsUserLevelManagementImpl can be equal, so other
        // implementations of the same interface always compare unequal.
        if (other == null || other !is CameraAvSettingsUserLevelManagementImpl) return false
        if (metadata != other.metadata) return false
        if (attributes != other.attributes) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, using the usual multiplier 31, so equal
     * instances produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    /**
     * Only the attributes appear in the string; metadata is left out.
     */
    override fun toString(): String = attributes.toString()
}
