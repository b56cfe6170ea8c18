/*
 * Extension functions that turn comparisons on TypedExpression values into new Boolean-typed
 * expression trees instead of computing any result. Each call takes the receiver's `expression`,
 * takes each operand's `expression` or wraps a plain value in a Constant node, builds one
 * comparison node and returns it inside a TypedExpressionImpl. The result is itself a
 * TypedExpression, so it can be passed to these builders again. No state is kept between calls,
 * and in every node the receiver is the first child. Range checks come in four forms per type,
 * depending on which bounds are expressions and which are literal values.
 */
package com.google.home.automation

import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.MonthDay
import java.time.YearMonth

/** Expected order for ranges is ascending, with lower boundaries given first. */
@JvmName("between_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.between(
  lower: TypedExpression<T>,
  upper: TypedExpression<T>,
): TypedExpression<Boolean> {
  // Both bounds are expressions, so the node holds three subtrees and no value is fixed at build
  // time. The shared T ties the receiver and both bounds to one comparable type at compile time.
  // The explicit JVM name is needed because erasure turns this and every type-specific overload
  // into the same parameter list (TypedExpression, TypedExpression, TypedExpression), which would
  // otherwise clash.
  return TypedExpressionImpl(Between(expression, lower.expression, upper.expression))
}

/**
 * DayOfWeek, LocalTime, MonthDay and Month ranges build a BetweenTimes node, while LocalDate and
 * YearMonth ranges build the plain Between node that the generic overload also uses. Changing
 * which node a type gets means changing all four forms of that type, or the forms will disagree.
 */
@JvmName("between_DayOfWeek_DayOfWeek_DayOfWeek")
public fun TypedExpression<out DayOfWeek>.between(
  lower: TypedExpression<out DayOfWeek>,
  upper: TypedExpression<out DayOfWeek>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      upper.expression,
    )
  )
}

/**
 * LocalDate goes to the same Between node as the generic overload, so the tree for a date range
 * has the same shape whichever of the two a call binds to.
 */
@JvmName("between_LocalDate_LocalDate_LocalDate")
public fun TypedExpression<out LocalDate>.between(
  lower: TypedExpression<out LocalDate>,
  upper: TypedExpression<out LocalDate>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      lower.expression,
      upper.expression,
    )
  )
}

@JvmName("between_LocalTime_LocalTime_LocalTime")
public fun TypedExpression<out LocalTime>.between(
  lower: TypedExpression<out LocalTime>,
  upper: TypedExpression<out LocalTime>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      upper.expression,
    )
  )
}

@JvmName("between_MonthDay_MonthDay_MonthDay")
public fun TypedExpression<out MonthDay>.between(
  lower: TypedExpression<out MonthDay>,
  upper: TypedExpression<out MonthDay>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      upper.expression,
    )
  )
}

@JvmName("between_Month_Month_Month")
public fun TypedExpression<out Month>.between(
  lower: TypedExpression<out Month>,
  upper: TypedExpression<out Month>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      upper.expression,
    )
  )
}

@JvmName("between_YearMonth_YearMonth_YearMonth")
public fun TypedExpression<out YearMonth>.between(
  lower: TypedExpression<out YearMonth>,
  upper: TypedExpression<out YearMonth>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      lower.expression,
      upper.expression,
    )
  )
}

/** Expected order for ranges is ascending, with lower boundaries given first. */
@JvmName("between_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.between(
  lower: TypedExpression<T>,
  upper: T,
): TypedExpression<Boolean> {
  // In the mixed form the lower bound stays an expression and the upper bound becomes a Constant
  // node. The cast to Any only widens the static type, because T is bounded by the non-null
  // Comparable<T>.
  return TypedExpressionImpl(Between(expression, lower.expression, Constant(upper as Any)))
}

/**
 * The same JVM name as the expression-only DayOfWeek overload is allowed here because the last
 * parameter erases to DayOfWeek instead of TypedExpression, so the two signatures differ.
 */
@JvmName("between_DayOfWeek_DayOfWeek_DayOfWeek")
public fun TypedExpression<out DayOfWeek>.between(
  lower: TypedExpression<out DayOfWeek>,
  upper: DayOfWeek,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      Constant(upper),
    )
  )
}

@JvmName("between_LocalDate_LocalDate_LocalDate")
public fun TypedExpression<out LocalDate>.between(
  lower: TypedExpression<out LocalDate>,
  upper: LocalDate,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      lower.expression,
      Constant(upper),
    )
  )
}

@JvmName("between_LocalTime_LocalTime_LocalTime")
public fun TypedExpression<out LocalTime>.between(
  lower: TypedExpression<out LocalTime>,
  upper: LocalTime,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      Constant(upper),
    )
  )
}

@JvmName("between_MonthDay_MonthDay_MonthDay")
public fun TypedExpression<out MonthDay>.between(
  lower: TypedExpression<out MonthDay>,
  upper: MonthDay,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      Constant(upper),
    )
  )
}

@JvmName("between_Month_Month_Month")
public fun TypedExpression<out Month>.between(
  lower: TypedExpression<out Month>,
  upper: Month,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      lower.expression,
      Constant(upper),
    )
  )
}

@JvmName("between_YearMonth_YearMonth_YearMonth")
public fun TypedExpression<out YearMonth>.between(
  lower: TypedExpression<out YearMonth>,
  upper: YearMonth,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      lower.expression,
      Constant(upper),
    )
  )
}

/** Expected order for ranges is ascending, with lower boundaries given first. */
@JvmName("between_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.between(
  lower: T,
  upper: TypedExpression<T>,
): TypedExpression<Boolean> {
  // This mirrors the previous group: the lower bound is the literal and the upper bound is the
  // expression. The node's child order stays receiver, lower, upper whichever side is constant, so
  // hour.between(9, limitExpr) gives Between(hour, Constant(9), limitExpr).
  return TypedExpressionImpl(Between(expression, Constant(lower as Any), upper.expression))
}

@JvmName("between_DayOfWeek_DayOfWeek_DayOfWeek")
public fun TypedExpression<out DayOfWeek>.between(
  lower: DayOfWeek,
  upper: TypedExpression<out DayOfWeek>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      upper.expression,
    )
  )
}

@JvmName("between_LocalDate_LocalDate_LocalDate")
public fun TypedExpression<out LocalDate>.between(
  lower: LocalDate,
  upper: TypedExpression<out LocalDate>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      Constant(lower),
      upper.expression,
    )
  )
}

@JvmName("between_LocalTime_LocalTime_LocalTime")
public fun TypedExpression<out LocalTime>.between(
  lower: LocalTime,
  upper: TypedExpression<out LocalTime>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      upper.expression,
    )
  )
}

@JvmName("between_MonthDay_MonthDay_MonthDay")
public fun TypedExpression<out MonthDay>.between(
  lower: MonthDay,
  upper: TypedExpression<out MonthDay>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      upper.expression,
    )
  )
}

@JvmName("between_Month_Month_Month")
public fun TypedExpression<out Month>.between(
  lower: Month,
  upper: TypedExpression<out Month>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      upper.expression,
    )
  )
}

@JvmName("between_YearMonth_YearMonth_YearMonth")
public fun TypedExpression<out YearMonth>.between(
  lower: YearMonth,
  upper: TypedExpression<out YearMonth>,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      Constant(lower),
      upper.expression,
    )
  )
}

/** Expected order for ranges is ascending, with lower boundaries given first. */
@JvmName("between_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.between(
  lower: T,
  upper: T,
): TypedExpression<Boolean> {
  // With both bounds literal only the receiver varies: tempExpr.between(18, 24) builds
  // Between(tempExpr, Constant(18), Constant(24)). Nothing here compares the two bounds, so a pair
  // given high-first is stored exactly as given.
  return TypedExpressionImpl(Between(expression, Constant(lower as Any), Constant(upper as Any)))
}

/**
 * For example, day.between(DayOfWeek.MONDAY, DayOfWeek.FRIDAY) builds BetweenTimes(day,
 * Constant(MONDAY), Constant(FRIDAY)).
 */
@JvmName("between_DayOfWeek_DayOfWeek_DayOfWeek")
public fun TypedExpression<out DayOfWeek>.between(
  lower: DayOfWeek,
  upper: DayOfWeek,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      Constant(upper),
    )
  )
}

@JvmName("between_LocalDate_LocalDate_LocalDate")
public fun TypedExpression<out LocalDate>.between(
  lower: LocalDate,
  upper: LocalDate,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      Constant(lower),
      Constant(upper),
    )
  )
}

@JvmName("between_LocalTime_LocalTime_LocalTime")
public fun TypedExpression<out LocalTime>.between(
  lower: LocalTime,
  upper: LocalTime,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      Constant(upper),
    )
  )
}

@JvmName("between_MonthDay_MonthDay_MonthDay")
public fun TypedExpression<out MonthDay>.between(
  lower: MonthDay,
  upper: MonthDay,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      Constant(upper),
    )
  )
}

@JvmName("between_Month_Month_Month")
public fun TypedExpression<out Month>.between(
  lower: Month,
  upper: Month,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    BetweenTimes(
      expression,
      Constant(lower),
      Constant(upper),
    )
  )
}

@JvmName("between_YearMonth_YearMonth_YearMonth")
public fun TypedExpression<out YearMonth>.between(
  lower: YearMonth,
  upper: YearMonth,
): TypedExpression<Boolean> {
  return TypedExpressionImpl(
    Between(
      expression,
      Constant(lower),
      Constant(upper),
    )
  )
}

/**
 * Being infix lets callers write `expr equals 5`, and that infix form reaches this extension
 * because the member equals of Any is not infix. A dotted `expr.equals(5)` binds to the member
 * instead and yields a plain Boolean, not a node. T has no bound, so a null `other` fails the cast
 * to Any with an exception instead of becoming a constant.
 */
public infix fun <T> TypedExpression<T>.equals(other: T): TypedExpression<Boolean> {
  return TypedExpressionImpl(Equals(expression, Constant(other as Any)))
}

/**
 * Neither side is wrapped here: the Equals node receives both existing subtrees, so two computed
 * values can be compared without fixing either at build time.
 */
public infix fun <T> TypedExpression<T>.equals(
  other: TypedExpression<T>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(Equals(expression, other.expression))
}

/**
 * The receiver goes into the first slot and the argument into the second, so x.greaterThan(5)
 * builds GreaterThan(x, Constant(5)). Swapping the receiver and the argument reverses the
 * comparison.
 */
@JvmName("greaterThan_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.greaterThan(
  other: T
): TypedExpression<Boolean> {
  return TypedExpressionImpl(GreaterThan(expression, Constant(other as Any)))
}

@JvmName("greaterThan_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.greaterThan(
  other: TypedExpression<T>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(GreaterThan(expression, other.expression))
}

// Duration-specific overloads of the comparisons, exported under their own JVM names.
@JvmName("greaterThan_Duration_Duration")
public fun TypedExpression<out Duration>.greaterThan(other: Duration): TypedExpression<Boolean> {
  // The Duration versions accept `out`-projected receivers and operands, and they wrap the value
  // without a cast because Duration is already a non-null type. They still build the same
  // GreaterThan node as the generic overload.
  return TypedExpressionImpl(GreaterThan(expression, Constant(other)))
}

@JvmName("greaterThan_Duration_Duration")
public fun TypedExpression<out Duration>.greaterThan(
  other: TypedExpression<out Duration>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(GreaterThan(expression, other.expression))
}

/**
 * The same pattern as greaterThan, except that the node type is GreaterThanOrEquals. For example,
 * level.greaterThanOrEquals(50) builds GreaterThanOrEquals(level, Constant(50)).
 */
@JvmName("greaterThanOrEquals_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.greaterThanOrEquals(
  other: T
): TypedExpression<Boolean> {
  return TypedExpressionImpl(GreaterThanOrEquals(expression, Constant(other as Any)))
}

@JvmName("greaterThanOrEquals_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.greaterThanOrEquals(
  other: TypedExpression<T>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(GreaterThanOrEquals(expression, other.expression))
}

/**
 * Here both the receiver and the operand are Duration expressions, possibly projected. The single
 * value is placed second in the node.
 */
@JvmName("greaterThanOrEquals_Duration_Duration")
public fun TypedExpression<out Duration>.greaterThanOrEquals(other: Duration): TypedExpression<Boolean> {
  return TypedExpressionImpl(GreaterThanOrEquals(expression, Constant(other)))
}

@JvmName("greaterThanOrEquals_Duration_Duration")
public fun TypedExpression<out Duration>.greaterThanOrEquals(
  other: TypedExpression<out Duration>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(GreaterThanOrEquals(expression, other.expression))
}

/**
 * The receiver is the left child and the argument the right. For example, x.lessThan(y) builds
 * LessThan(x.expression, y.expression), which is a different tree from y.lessThan(x).
 */
@JvmName("lessThan_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.lessThan(
  other: T
): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThan(expression, Constant(other as Any)))
}

@JvmName("lessThan_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.lessThan(
  other: TypedExpression<T>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThan(expression, other.expression))
}

/**
 * As with greaterThan, the Duration overloads reuse the generic node types and differ only in the
 * types they accept.
 */
@JvmName("lessThan_Duration_Duration")
public fun TypedExpression<out Duration>.lessThan(other: Duration): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThan(expression, Constant(other)))
}

@JvmName("lessThan_Duration_Duration")
public fun TypedExpression<out Duration>.lessThan(
  other: TypedExpression<out Duration>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThan(expression, other.expression))
}

/**
 * This is the inclusive counterpart of lessThan and builds a LessThanOrEquals node. Through the
 * generic overload, a literal argument is cast to Any before it is wrapped.
 */
@JvmName("lessThanOrEquals_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.lessThanOrEquals(
  other: T
): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThanOrEquals(expression, Constant(other as Any)))
}

@JvmName("lessThanOrEquals_Comparable")
public fun <T : Comparable<T>> TypedExpression<T>.lessThanOrEquals(
  other: TypedExpression<T>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThanOrEquals(expression, other.expression))
}

/**
 * The same shape as the other Duration overloads: the value is wrapped in a Constant node and
 * placed after the receiver.
 */
@JvmName("lessThanOrEquals_Duration_Duration")
public fun TypedExpression<out Duration>.lessThanOrEquals(other: Duration): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThanOrEquals(expression, Constant(other)))
}

@JvmName("lessThanOrEquals_Duration_Duration")
public fun TypedExpression<out Duration>.lessThanOrEquals(
  other: TypedExpression<out Duration>
): TypedExpression<Boolean> {
  return TypedExpressionImpl(LessThanOrEquals(expression, other.expression))
}

/**
 * Unlike equals, this is not infix, so it is called with a dot, as in expr.notEquals(0). T is
 * unbounded, so a null argument fails the cast to Any with an exception, just as it does in
 * equals.
 */
public fun <T> TypedExpression<T>.notEquals(other: T): TypedExpression<Boolean> {
  return TypedExpressionImpl(NotEquals(expression, Constant(other as Any)))
}

/**
 * Both operands are existing subtrees, so NotEquals receives the receiver's expression first and
 * the argument's expression second, with nothing wrapped.
 */
public fun <T> TypedExpression<T>.notEquals(other: TypedExpression<T>): TypedExpression<Boolean> {
  return TypedExpressionImpl(NotEquals(expression, other.expression))
}
