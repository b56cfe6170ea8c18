package com.google.android.gms.internal.home

import com.google.home.HomeManager
import com.google.home.automation.Between
import com.google.home.automation.BetweenTimes
import com.google.home.automation.Divide
import com.google.home.automation.Equals
import com.google.home.automation.ExpressionWithId
import com.google.home.automation.FieldSelect
import com.google.home.automation.GetDevicesOfType
import com.google.home.automation.GreaterThan
import com.google.home.automation.GreaterThanOrEquals
import com.google.home.automation.LessThan
import com.google.home.automation.LessThanOrEquals
import com.google.home.automation.ListAllMatch
import com.google.home.automation.ListAnyMatch
import com.google.home.automation.ListContains
import com.google.home.automation.ListFilter
import com.google.home.automation.ListGet
import com.google.home.automation.ListIn
import com.google.home.automation.ListMap
import com.google.home.automation.ListNoneMatch
import com.google.home.automation.ListOf
import com.google.home.automation.ListSize
import com.google.home.automation.MapFilter
import com.google.home.automation.MapKeys
import com.google.home.automation.MapSize
import com.google.home.automation.MapValues
import com.google.home.automation.Minus
import com.google.home.automation.Multiply
import com.google.home.automation.Not
import com.google.home.automation.NotEquals
import com.google.home.automation.Plus
import com.google.home.automation.UnknownExpression
import kotlin.NoWhenBranchMatchedException

class zzmy(
  private val zzf: String,
  private val zzc: Map<String, String>,
  private val zzd: Map<*, *>,
  private val zzb: Boolean,
) {
  /**
   * Keyed by expression id. A later node with the same id replaces the earlier entry.
   */
  private val zze = mutableMapOf<String, ExpressionWithId>()

  companion object

  // Converts one expression node, chosen by the ordinal of its operation. Arithmetic, comparison,
  // range, logical and negation results are also stored by their expression id; the others are
  // returned as they are.
  suspend fun zzj(node: zzoy, manager: HomeManager): ExpressionWithId {
    val proto = node.zza()
    val operands = node.zzb()

    val expressionId = proto.zzc()

    zzlb.zza().zzc().zza("Converting expression with op: %s, operands size: %d", proto.zza(), operands.size)

    // Only ordinals 1 to 15 reach the store at the end. Every other branch returns early, so those
    // results never enter zze.
    val expression: ExpressionWithId = when (proto.zza().ordinal) {
      0,
      32,
      -> {
        // The raw value from zzac() is kept inside UnknownExpression, so ops this converter does
        // not handle are passed through rather than dropped.
        return UnknownExpression(proto.zzac(), expressionId)
      }
      1 ->
        Plus(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      2 ->
        Minus(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      3 ->
        Multiply(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      4 ->
        Divide(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      5 ->
        Equals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      6 ->
        NotEquals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      7 ->
        GreaterThan(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      8 ->
        LessThan(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      9 ->
        GreaterThanOrEquals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      10 ->
        LessThanOrEquals(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      11 ->
        Between(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      12 ->
        BetweenTimes(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      13 -> {
        // Every operand must be a zzpd. Any other operand type fails the cast with
        // ClassCastException.
        zzE(proto, operands.map { zzk(it as zzpd, manager) })
      }
      14 -> {
        zzF(proto, operands.map { zzk(it as zzpd, manager) })
      }
      15 -> Not(zzD(operands, 0, manager), expressionId)
      16 -> {
        val base = zzD(operands, 0, manager)
        // When the base is already a FieldSelect, its selection is extended instead of being
        // nested. The node's own expressionId is not applied, and the result is not stored in zze.
        // For example, operands [base, a, b] with base.selected = [x] give selected [x, b].
        if (base is FieldSelect) {
          val newSelected = operands.drop(2).map { zzz(it as zzpd) }.toList()
          return base.copy(selected = base.selected + newSelected)
        } else {
          // For a plain base, every operand after the first is a selected field. For example,
          // operands [base, a, b] give FieldSelect(base, [a, b]).
          return FieldSelect(base, operands.drop(1).map { zzz(it as zzpd) }.toList(), expressionId = expressionId)
        }
      }
      17 ->
        return ListSize(zzD(operands, 0, manager), expressionId = expressionId)
      18 ->
        return ListIn(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      19 ->
        return ListContains(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      20 ->
        return ListGet(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      // Operand 1 must be a zzpe and goes through zzl. Operands 0 and 2 are converted by zzD.
      21 ->
        return ListAllMatch(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      22 ->
        return ListAnyMatch(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      23 ->
        return ListNoneMatch(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      24 ->
        return ListMap(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      25 ->
        return ListFilter(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzD(operands, 2, manager),
          expressionId = expressionId,
        )
      26 -> return MapKeys(zzD(operands, 0, manager), expressionId = expressionId)
      27 ->
        return MapValues(zzD(operands, 0, manager), expressionId = expressionId)
      28 -> return MapSize(zzD(operands, 0, manager), expressionId = expressionId)
      // Operands 1 and 2 must both be zzpe. The expression operand is at index 3, so at least four
      // operands are needed.
      29 ->
        return MapFilter(
          zzD(operands, 0, manager),
          zzl(operands[1] as zzpe),
          zzl(operands[2] as zzpe),
          zzD(operands, 3, manager),
          expressionId = expressionId,
        )
      // An empty operand list gives an empty ListOf.
      30 -> return ListOf(
        operands.map { zzk(it as zzpd, manager) },
        expressionId = expressionId,
      )
      31 ->
        return GetDevicesOfType(
          zzD(operands, 0, manager),
          zzD(operands, 1, manager),
          expressionId = expressionId,
        )
      else -> throw NoWhenBranchMatchedException()
    }
    zze[expressionId] = expression
    return expression
  }
}
