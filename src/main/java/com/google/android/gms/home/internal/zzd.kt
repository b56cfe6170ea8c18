/*
 * Converts between runtime interaction types, their proto messages, Play services Tasks and
 * DataHolders. Task failures become HomeException, and proto status details become HomeError
 * values with a domain. Filters, commands, log entries and write statuses are mapped field by
 * field. The functions keep no state, and zze reads error details through zzd.
 */
@file:JvmName("zzd")

package com.google.android.gms.home.internal

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.internal.home.zzbpj
import com.google.android.gms.internal.home.InteractionPayloadConverter
import com.google.android.gms.internal.home.zzbpm
import com.google.android.gms.internal.home.zzbpy
import com.google.android.gms.internal.home.zzbrq
import com.google.android.gms.internal.home.TimestampChecks
import com.google.android.gms.internal.home.ObjectCommandProto
import com.google.android.gms.internal.home.zzbvy
import com.google.android.gms.internal.home.LogEntryProto
import com.google.android.gms.internal.home.SupportTypeProto
import com.google.android.gms.internal.home.SupportCheckProto
import com.google.android.gms.internal.home.SupportCheckDsl
import com.google.android.gms.internal.home.MapObjectFilterDsl
import com.google.android.gms.internal.home.MapObjectFilterProto
import com.google.android.gms.internal.home.ReduceObjectFilterProto
import com.google.android.gms.internal.home.zzbxn
import com.google.android.gms.internal.home.InteractionClientResponseProto
import com.google.android.gms.internal.home.WriteObjectsResponseProto
import com.google.android.gms.internal.home.zzcbi
import com.google.android.gms.tasks.Task
import com.google.home.HomeError
import com.google.home.HomeErrorDomain
import com.google.home.HomeException
import com.google.nest.platform.mesh.interaction.ObjectCommand
import com.google.nest.platform.mesh.interaction.zzi
import com.google.nest.platform.mesh.interaction.zzj
import com.google.nest.platform.mesh.interaction.zzm
import com.google.nest.platform.mesh.interaction.zzn
import com.google.nest.platform.mesh.interaction.zzo
import com.google.nest.platform.mesh.interaction.zzp
import com.google.nest.platform.mesh.interaction.zzq
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.tasks.await

/**
 * Suspends until the task completes.
 *
 * API failures are rethrown as HomeException, except status 17 with
 * connection error code 26, which is rethrown unchanged.
 */
suspend fun Task<*>.zza(): Any? {
    // Only ApiException is translated here; cancellation and other exceptions from await propagate
    // as they are.
    return try {
        await()
    } catch (e: ApiException) {
        if (
            e.statusCode == 17 &&
            e.status.connectionResult?.errorCode == 26
        ) {
            throw e
        }

        // The HomeError keeps the exception's status code, and a null message becomes an empty
        // string.
        throw HomeException.internal(
            "Task failed with error: ${e.statusCode}",
            e,
            HomeError(e.statusCode, e.message ?: ""),
        )
    }
}

/**
 * Converts runtime representation back to proto.
 */
fun zzo.zzb(): MapObjectFilterProto {
    // The builder starts from the empty proto given by zzg, and each list is copied only when
    // non-empty, so empty lists leave their fields unset.
    return MapObjectFilterDsl(MapObjectFilterProto.zzg()).apply {
        if (this@zzb.zza().isNotEmpty()) {
            zzb().zzc(this@zzb.zza())
        }
        if (this@zzb.zzb().isNotEmpty()) {
            val checksBuilder = zzd()
            checksBuilder.zzf(
                this@zzb.zzb().map { check ->
                    val builder = SupportCheckDsl(SupportCheckProto.zzc())
                    // Support type codes 0 to 3 map to named values; any other code, such as 4 or
                    // -1, becomes OBJECT_TYPE_NOT_SUPPORTED.
                    builder.zzb(
                        when (check.zza().zza()) {
                            0 -> SupportTypeProto.TYPE_UNSPECIFIED
                            1 -> SupportTypeProto.TRAIT_SUPPORTED
                            2 -> SupportTypeProto.TRAIT_NOT_SUPPORTED
                            3 -> SupportTypeProto.OBJECT_TYPE_SUPPORTED
                            else -> SupportTypeProto.OBJECT_TYPE_NOT_SUPPORTED
                        },
                    )
                    // zzq and zzn checks set their value through zzc or zzd, while a subclass
                    // outside the four named ones resets the type to TYPE_UNSPECIFIED, replacing
                    // the mapping above.
                    when (check) {
                        is zzq -> {
                            builder.zzc(check.zzb())
                        }
                        is zzp -> {
                            throw NullPointerException()
                        }
                        is zzn -> {
                            builder.zzd(check.zzb())
                        }
                        is zzm -> {
                            throw NullPointerException()
                        }
                        else -> {
                            builder.zzb(SupportTypeProto.TYPE_UNSPECIFIED)
                        }
                    }
                    builder.zza()
                },
            )
        }
    }.zza()
}
/**
 * Wraps the string list in a ReduceObjectFilterProto through its builder, and zzJ's result is cast
 * to that type.
 */
fun List<String>.zzc(): ReduceObjectFilterProto =
    ReduceObjectFilterProto.zzf().apply {
        zzb(this@zzc)
    }.zzJ() as ReduceObjectFilterProto
/**
 * The payload is parsed only when its type string ends with the google.rpc.ErrorInfo suffix; any
 * other type gives null without a parse attempt.
 */
internal fun zzbpy.zzd(): zzcbi? =
    if (zzc().endsWith("/google.rpc.ErrorInfo")) zzbrq.zzaq(zzcbi::class.java).zzc(zzf()) as zzcbi else null
internal fun zzbvy.zze(): HomeError {
    // Only the first detail is inspected, and with no details or a non-ErrorInfo one the error
    // carries just the code and message.
    val errorInfo = zzg().firstOrNull()?.zzd()
        ?: return HomeError(zzc(), zzf())

    // The string from zzf() selects the domain, so "ghp.runtime" gives RUNTIME and any unmatched
    // string gives UNKNOWN.
    val domain = when (errorInfo.zzf()) {
        "ghp.sdk" -> HomeErrorDomain.SDK
        "ghp.runtime" -> HomeErrorDomain.RUNTIME
        else -> HomeErrorDomain.UNKNOWN
    }

    return HomeError(zzc(), zzf(), domain, errorInfo.zzc())
}
internal fun LogEntryProto.zzf(): zzj {
    // The result of TimestampChecks.zza is discarded, so the call is made only for its effect.
    val timestamp = zzc().also { TimestampChecks.zza(it) }
    val sec = timestamp.zzc()
    val nano = timestamp.zzf()
    // Time becomes milliseconds as seconds times 1000 plus nanos divided by 1,000,000, so 5 s and
    // 250,000,000 ns give 5250; multiplyExact and addExact throw ArithmeticException on Long
    // overflow instead of wrapping.
    return zzj(
        Math.addExact(
            Math.multiplyExact(sec, 1000L),
            nano / 1_000_000L,
        ),
        InteractionPayloadConverter.zzc(zzbpm.zza, zzf()),
        when (zzg().ordinal) {
            // Ordinals 0 and 5 both map to UNRECOGNIZED, and an ordinal above 5 throws
            // NoWhenBranchMatchedException.
            0 -> zzi.UNRECOGNIZED
            1 -> zzi.PRODUCTION_CRITICAL
            2 -> zzi.PRODUCTION_STANDARD
            3 -> zzi.INFO
            4 -> zzi.DEBUG
            5 -> zzi.UNRECOGNIZED
            else -> throw NoWhenBranchMatchedException()
        },
        zzh().toULong(),
    )
}
/**
 * Copies the object id, the payload converted by InteractionPayloadConverter.zza and the
 * timed-command flag into a new ObjectCommandProto.
 */
fun ObjectCommand.zzg(): ObjectCommandProto =
    ObjectCommandProto.zzf().apply {
        zza(objectId)
        zzb(InteractionPayloadConverter.zza(payload))
        zzc(useTimedCommand)
    }.zzJ() as ObjectCommandProto
/**
 * Each value is converted one for one, keeping its order.
 */
internal fun zzbxn.zzh(): List<zzbpj> =
    zzc().map { value -> InteractionPayloadConverter.zze(zzbpj.zza, value) }.toList()
fun WriteObjectsResponseProto.zzi(): Map<String, HomeError> {
    // Only entries whose zzf() is true are kept, keyed as the outer zzc() and the entry's zzc()
    // joined by a colon, such as "dev1:7"; toMap keeps the last value when two entries share a
    // key.
    return zzc()
        .flatMap { statusesList ->
            statusesList.zzf()
                .filter { error -> error.zzf() }
                .map { error ->
                    val deviceId = statusesList.zzc()
                    val id = error.zzc()
                    val fullKey = "$deviceId:$id"
                    fullKey to error.zzg().zze()
                }
        }
        .toMap()
}

/**
 * Joins the InteractionClientResponse column of all rows and parses it.
 */
fun DataHolder.zzj(columnName: String): InteractionClientResponseProto {
    // A missing column fails at once with a HomeException, before any row is read.
    if (!hasColumn("InteractionClientResponse")) {
        throw HomeException.dataHolderColumnNotFound(
            "Column 'InteractionClientResponse' not found in DataHolder",
        )
    }

    // Rows are read in order, each through its own window index, and a null cell aborts with
    // dataHolderColumnNull naming that row.
    val chunks = (0 until count).mapNotNull { row ->
        val windowIndex = getWindowIndex(row)
        if (hasNull("InteractionClientResponse", row, windowIndex)) {
            throw HomeException.dataHolderColumnNull(
                "Column 'InteractionClientResponse' is null for row $row",
            )
        }
        getByteArray("InteractionClientResponse", row, windowIndex)
    }
    // Chunks are copied in row order into one array of their total length, so chunks of 3 and 5
    // bytes fill offsets 0 to 2 and 3 to 7; offset marks where the next chunk starts.
    val data = ByteArray(chunks.sumOf { it.size }).also {
        var offset = 0
        chunks.forEach { chunk ->
            chunk.size.let { size ->
                System.arraycopy(chunk, 0, it, offset, size)
                offset += size
            }
        }
    }
    // zzp parses the whole joined buffer at once, so all rows are read before parsing begins.
    return InteractionClientResponseProto.zzp(data)
}
