package com.google.home.automation

import com.google.home.HomeException
import java.time.Duration
import java.time.LocalTime

// --- TypedExpression / TypedExpression operators ---

/** Creates a `Plus` expression for two `Number` expressions. */
@JvmName("plus_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.plus(
  other: TypedExpression<T>
): TypedExpression<T> = TypedExpressionImpl<T>(Plus(expression, other.expression))

/** Creates a `Minus` expression for two `Number` expressions. */
@JvmName("minus_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.minus(
  other: TypedExpression<T>
): TypedExpression<T> = TypedExpressionImpl<T>(Minus(expression, other.expression))

/** Creates a `Multiply` expression for two `Number` expressions. */
@JvmName("times_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.times(
  other: TypedExpression<T>
): TypedExpression<T> = TypedExpressionImpl<T>(Multiply(expression, other.expression))

/** Creates a `Divide` expression for two `Number` expressions. */
@JvmName("div_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.div(
  other: TypedExpression<T>
): TypedExpression<T> = TypedExpressionImpl<T>(Divide(expression, other.expression))


// --- TypedExpression / Constant operators ---

/** Creates a `Plus` expression between a `Number` expression and a `Number` constant. */
@JvmName("plus_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.plus(
  other: T
): TypedExpression<T> = TypedExpressionImpl<T>(Plus(expression, Constant(other)))

/** Creates a `Minus` expression between a `Number` expression and a `Number` constant. */
@JvmName("minus_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.minus(
  other: T
): TypedExpression<T> = TypedExpressionImpl<T>(Minus(expression, Constant(other)))

/** Creates a `Multiply` expression between a `Number` expression and a `Number` constant. */
@JvmName("times_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.times(
  other: T
): TypedExpression<T> = TypedExpressionImpl<T>(Multiply(expression, Constant(other)))

/** Creates a `Divide` expression between a `Number` expression and a `Number` constant. */
@JvmName("div_Number")
@Throws(HomeException::class)
public operator fun <T : Number> TypedExpression<T>.div(
  other: T
): TypedExpression<T> = TypedExpressionImpl<T>(Divide(expression, Constant(other)))

// UByte
/** Creates a `Plus` expression between a `UByte` expression and another `UByte` expression. */
@JvmName("plus_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.plus(
  other: TypedExpression<out UByte>
): TypedExpression<UByte> = TypedExpressionImpl<UByte>(Plus(this.expression, other.expression))

/** Creates a `Plus` expression between a `UByte` expression and a `UByte` constant. */
@JvmName("plus_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.plus(other: UByte): TypedExpression<UByte> =
  TypedExpressionImpl<UByte>(
    Plus(this.expression, Constant(other))
  )

/** Creates a `Minus` expression between a `UByte` expression and another `UByte` expression. */
@JvmName("minus_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.minus(
  other: TypedExpression<out UByte>
): TypedExpression<UByte> = TypedExpressionImpl<UByte>(Minus(this.expression, other.expression))

/** Creates a `Minus` expression between a `UByte` expression and a `UByte` constant. */
@JvmName("minus_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.minus(
  other: UByte
): TypedExpression<UByte> =
  TypedExpressionImpl<UByte>(
    Minus(this.expression, Constant(other))
  )

/** Creates a `Multiply` expression between a `UByte` expression and another `UByte` expression. */
@JvmName("times_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.times(
  other: TypedExpression<out UByte>
): TypedExpression<UByte> = TypedExpressionImpl<UByte>(Multiply(this.expression, other.expression))

/** Creates a `Multiply` expression between a `UByte` expression and a `UByte` constant. */
@JvmName("times_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.times(
  other: UByte
): TypedExpression<UByte> =
  TypedExpressionImpl<UByte>(
    Multiply(this.expression, Constant(other))
  )

/** Creates a `Divide` expression between a `UByte` expression and another `UByte` expression. */
@JvmName("div_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.div(
  other: TypedExpression<out UByte>
): TypedExpression<UByte> = TypedExpressionImpl<UByte>(Divide(this.expression, other.expression))

/** Creates a `Divide` expression between a `UByte` expression and a `UByte` constant. */
@JvmName("div_UByte_UByte")
@Throws(HomeException::class)
public operator fun TypedExpression<out UByte>.div(
  other: UByte
): TypedExpression<UByte> =
  TypedExpressionImpl<UByte>(
    Divide(this.expression, Constant(other))
  )

// UShort
/** Creates a `Plus` expression between a `UShort` expression and another `UShort` expression. */
@JvmName("plus_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.plus(
  other: TypedExpression<out UShort>
): TypedExpression<UShort> = TypedExpressionImpl<UShort>(Plus(this.expression, other.expression))

/** Creates a `Plus` expression between a `UShort` expression and a `UShort` constant. */
@JvmName("plus_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.plus(other: UShort): TypedExpression<UShort> =
  TypedExpressionImpl<UShort>(Plus(this.expression, Constant(other)))

/** Creates a `Minus` expression between a `UShort` expression and another `UShort` expression. */
@JvmName("minus_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.minus(
  other: TypedExpression<out UShort>
): TypedExpression<UShort> = TypedExpressionImpl<UShort>(Minus(this.expression, other.expression))

/** Creates a `Minus` expression between a `UShort` expression and a `UShort` constant. */
@JvmName("minus_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.minus(other: UShort): TypedExpression<UShort> =
  TypedExpressionImpl<UShort>(Minus(this.expression, Constant(other)))

/** Creates a `Multiply` expression between a `UShort` expression and another `UShort` expression. */
@JvmName("times_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.times(
  other: TypedExpression<out UShort>
): TypedExpression<UShort> = TypedExpressionImpl<UShort>(Multiply(this.expression, other.expression))

/** Creates a `Multiply` expression between a `UShort` expression and a `UShort` constant. */
@JvmName("times_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.times(other: UShort): TypedExpression<UShort> =
  TypedExpressionImpl<UShort>(Multiply(this.expression, Constant(other)))

/** Creates a `Divide` expression between a `UShort` expression and another `UShort` expression. */
@JvmName("div_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.div(other: TypedExpression<out UShort>): TypedExpression<UShort> =
  TypedExpressionImpl<UShort>(Divide(this.expression, other.expression))

/** Creates a `Divide` expression between a `UShort` expression and a `UShort` constant. */
@JvmName("div_UShort_UShort")
@Throws(HomeException::class)
public operator fun TypedExpression<out UShort>.div(other: UShort): TypedExpression<UShort> =
  TypedExpressionImpl<UShort>(Divide(this.expression, Constant(other)))

// UInt
/** Creates a `Plus` expression between a `UInt` expression and another `UInt` expression. */
@JvmName("plus_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.plus(
  other: TypedExpression<out UInt>
): TypedExpression<UInt> = TypedExpressionImpl<UInt>(Plus(this.expression, other.expression))

/** Creates a `Plus` expression between a `UInt` expression and a `UInt` constant. */
@JvmName("plus_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.plus(other: UInt): TypedExpression<UInt> =
  TypedExpressionImpl<UInt>(Plus(this.expression, Constant(other)))

/** Creates a `Minus` expression between a `UInt` expression and another `UInt` expression. */
@JvmName("minus_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.minus(
  other: TypedExpression<out UInt>
): TypedExpression<UInt> = TypedExpressionImpl<UInt>(Minus(this.expression, other.expression))

/** Creates a `Minus` expression between a `UInt` expression and a `UInt` constant. */
@JvmName("minus_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.minus(other: UInt): TypedExpression<UInt> =
  TypedExpressionImpl<UInt>(Minus(this.expression, Constant(other)))

/** Creates a `Multiply` expression between a `UInt` expression and another `UInt` expression. */
@JvmName("times_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.times(
  other: TypedExpression<out UInt>
): TypedExpression<UInt> = TypedExpressionImpl<UInt>(Multiply(this.expression, other.expression))

/** Creates a `Multiply` expression between a `UInt` expression and a `UInt` constant. */
@JvmName("times_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.times(other: UInt): TypedExpression<UInt> =
  TypedExpressionImpl<UInt>(Multiply(this.expression, Constant(other)))

/** Creates a `Divide` expression between a `UInt` expression and another `UInt` expression. */
@JvmName("div_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.div(
  other: TypedExpression<out UInt>
): TypedExpression<UInt> = TypedExpressionImpl<UInt>(Divide(this.expression, other.expression))

/** Creates a `Divide` expression between a `UInt` expression and a `UInt` constant. */
@JvmName("div_UInt_UInt")
@Throws(HomeException::class)
public operator fun TypedExpression<out UInt>.div(other: UInt): TypedExpression<UInt> =
  TypedExpressionImpl<UInt>(Divide(this.expression, Constant(other)))

// ULong
/** Creates a `Plus` expression between a `ULong` expression and another `ULong` expression. */
@JvmName("plus_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.plus(
  other: TypedExpression<out ULong>
): TypedExpression<ULong> = TypedExpressionImpl<ULong>(Plus(this.expression, other.expression))

/** Creates a `Plus` expression between a `ULong` expression and a `ULong` constant. */
@JvmName("plus_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.plus(other: ULong): TypedExpression<ULong> =
  TypedExpressionImpl<ULong>(Plus(this.expression, Constant(other)))

/** Creates a `Minus` expression between a `ULong` expression and another `ULong` expression. */
@JvmName("minus_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.minus(
  other: TypedExpression<out ULong>
): TypedExpression<ULong> = TypedExpressionImpl<ULong>(Minus(this.expression, other.expression))

/** Creates a `Minus` expression between a `ULong` expression and a `ULong` constant. */
@JvmName("minus_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.minus(other: ULong): TypedExpression<ULong> =
  TypedExpressionImpl<ULong>(Minus(this.expression, Constant(other)))

/** Creates a `Multiply` expression between a `ULong` expression and another `ULong` expression. */
@JvmName("times_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.times(
  other: TypedExpression<out ULong>
): TypedExpression<ULong> = TypedExpressionImpl<ULong>(Multiply(this.expression, other.expression))

/** Creates a `Multiply` expression between a `ULong` expression and a `ULong` constant. */
@JvmName("times_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.times(other: ULong): TypedExpression<ULong> =
  TypedExpressionImpl<ULong>(Multiply(this.expression, Constant(other)))

/** Creates a `Divide` expression between a `ULong` expression and another `ULong` expression. */
@JvmName("div_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.div(
  other: TypedExpression<out ULong>
): TypedExpression<ULong> = TypedExpressionImpl<ULong>(Divide(this.expression, other.expression))

/** Creates a `Divide` expression between a `ULong` expression and a `ULong` constant. */
@JvmName("div_ULong_ULong")
@Throws(HomeException::class)
public operator fun TypedExpression<out ULong>.div(other: ULong): TypedExpression<ULong> =
  TypedExpressionImpl<ULong>(Divide(this.expression, Constant(other)))

/** Creates a `Plus` expression for two `String` expressions. */
@JvmName("plus_String_String")
@Throws(HomeException::class)
public operator fun TypedExpression<out String>.plus(
  other: TypedExpression<out String>
): TypedExpression<String> = TypedExpressionImpl<String>(Plus(this.expression, other.expression))

/** Creates a `Plus` expression between a `String` expression and a `String` constant. */
@JvmName("plus_String_String")
@Throws(HomeException::class)
public operator fun TypedExpression<out String>.plus(other: String): TypedExpression<String> =
  TypedExpressionImpl<String>(Plus(this.expression, Constant(other)))

/** Creates a `Plus` expression between two `Duration` expressions. */
@JvmName("plus_Duration_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out Duration>.plus(
  other: TypedExpression<out Duration>
): TypedExpression<Duration> = TypedExpressionImpl<Duration>(Plus(this.expression, other.expression))

/** Creates a `Plus` expression between a `Duration` expression and a `Duration` constant. */
@JvmName("plus_Duration_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out Duration>.plus(other: Duration): TypedExpression<Duration> =
  TypedExpressionImpl<Duration>(Plus(this.expression, Constant(other)))

/** Creates a `Plus` expression between a `LocalTime` and a `Duration` expression. */
@JvmName("plus_LocalTime_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out LocalTime>.plus(
  other: TypedExpression<out Duration>
): TypedExpression<LocalTime> = TypedExpressionImpl<LocalTime>(Plus(this.expression, other.expression))

/** Creates a `Plus` expression between a `LocalTime` expression and a `Duration` constant. */
@JvmName("plus_LocalTime_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out LocalTime>.plus(other: Duration): TypedExpression<LocalTime> =
  TypedExpressionImpl<LocalTime>(Plus(this.expression, Constant(other)))

/** Creates a `Minus` expression between two `Duration` expressions. */
@JvmName("minus_Duration_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out Duration>.minus(
  other: TypedExpression<out Duration>
): TypedExpression<Duration> = TypedExpressionImpl<Duration>(Minus(this.expression, other.expression))

/** Creates a `Minus` expression between a `Duration` expression and a `Duration` constant. */
@JvmName("minus_Duration_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out Duration>.minus(other: Duration): TypedExpression<Duration> =
  TypedExpressionImpl<Duration>(Minus(this.expression, Constant(other)))

/** Creates a `Minus` expression between a `LocalTime` and a `Duration` expression. */
@JvmName("minus_LocalTime_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out LocalTime>.minus(
  other: TypedExpression<out Duration>
): TypedExpression<LocalTime> = TypedExpressionImpl<LocalTime>(Minus(this.expression, other.expression))

/** Creates a `Minus` expression between a `LocalTime` expression and a `Duration` constant. */
@JvmName("minus_LocalTime_Duration")
@Throws(HomeException::class)
public operator fun TypedExpression<out LocalTime>.minus(other: Duration): TypedExpression<LocalTime> =
  TypedExpressionImpl<LocalTime>(Minus(this.expression, Constant(other)))
