package com.google.android.gms.internal.home

/** An operand of an expression as read from the platform; the expression nodes are [zzoy]. */
sealed class zzpd : zzou(null, null) {
  companion object {
    @JvmStatic
    fun zza(proto: zzawg): zzpd =
      when (proto.zzq()) {
        1 -> zzpa(proto.zza())
        2 -> zzpf(proto.zzc())
        3 -> zzoy(proto.zzf(), proto.zzf().zzb().map { zza(it) })
        4 -> zzoz(proto.zzg())
        5 -> zzpe(proto.zzh())
        else -> zzpc(proto.zzac())
      }
  }
}

/** An expression with its operands. */
class zzoy(private val proto: zzanp, private val operands: List<zzpd>) : zzpd() {
  fun zza(): zzanp = proto

  fun zzb(): List<zzpd> = operands
}

/** A field of a field selection, by id. */
class zzoz(private val fieldId: Int) : zzpd() {
  fun zza(): Int = fieldId
}

/** The declaration of a comprehension's variable. */
class zzpe(private val variable: String) : zzpd() {
  fun zza(): String = variable
}

/** A constant. */
class zzpa(val constant: zzbdi) : zzpd()

/** A reference to a node's output or to a variable. */
class zzpf(val reference: String) : zzpd()

/** An operand of a kind this client does not know, kept as its bytes. */
class zzpc(val bytes: ByteArray) : zzpd()
