/*
 * These extension functions change the static numeric type of a typed expression within one
 * family: signed integers (Byte, Short, Int, Long), unsigned integers (UByte, UShort, UInt,
 * ULong), or Float and Double. Each one passes the receiver's own expression, untouched, into a
 * new TypedExpressionImpl whose type argument is the target type, so no conversion node is added
 * to the expression tree. Because every receiver erases to the same JVM type, each overload needs
 * its own JvmName to avoid clashing signatures. The @Throws annotation lets Java callers see
 * HomeException as a checked exception.
 */
package com.google.home.automation

import com.google.home.HomeException

// ############################# Conversions ###########################

@JvmName("toByte_Int")
@Throws(HomeException::class)
public fun TypedExpression<out Int>.toByte(): TypedExpression<Byte> =
  TypedExpressionImpl(expression)

@JvmName("toByte_Long")
@Throws(HomeException::class)
public fun TypedExpression<out Long>.toByte(): TypedExpression<Byte> =
  TypedExpressionImpl(expression)

@JvmName("toByte_Short")
@Throws(HomeException::class)
public fun TypedExpression<out Short>.toByte(): TypedExpression<Byte> =
  TypedExpressionImpl(expression)

@JvmName("toInt_Byte")
@Throws(HomeException::class)
public fun TypedExpression<out Byte>.toInt(): TypedExpression<Int> =
  TypedExpressionImpl(expression)

/**
 * Narrowing and widening are built the same way: Long to Int here, like Byte to Int above, reuses
 * the same expression object, so only the compile-time type changes.
 */
@JvmName("toInt_Long")
@Throws(HomeException::class)
public fun TypedExpression<out Long>.toInt(): TypedExpression<Int> =
  TypedExpressionImpl(expression)

@JvmName("toInt_Short")
@Throws(HomeException::class)
public fun TypedExpression<out Short>.toInt(): TypedExpression<Int> =
  TypedExpressionImpl(expression)

@JvmName("toLong_Byte")
@Throws(HomeException::class)
public fun TypedExpression<out Byte>.toLong(): TypedExpression<Long> =
  TypedExpressionImpl(expression)

@JvmName("toLong_Int")
@Throws(HomeException::class)
public fun TypedExpression<out Int>.toLong(): TypedExpression<Long> =
  TypedExpressionImpl(expression)

@JvmName("toLong_Short")
@Throws(HomeException::class)
public fun TypedExpression<out Short>.toLong(): TypedExpression<Long> =
  TypedExpressionImpl(expression)

@JvmName("toShort_Byte")
@Throws(HomeException::class)
public fun TypedExpression<out Byte>.toShort(): TypedExpression<Short> =
  TypedExpressionImpl(expression)

@JvmName("toShort_Int")
@Throws(HomeException::class)
public fun TypedExpression<out Int>.toShort(): TypedExpression<Short> =
  TypedExpressionImpl(expression)

/**
 * The out projection on the receiver lets it accept an expression typed with Long or any subtype
 * of Long.
 */
@JvmName("toShort_Long")
@Throws(HomeException::class)
public fun TypedExpression<out Long>.toShort(): TypedExpression<Short> =
  TypedExpressionImpl(expression)

/**
 * The unsigned overloads repeat the signed pattern, with one function for each ordered pair of
 * distinct unsigned types, which gives twelve in all.
 */
@JvmName("toUByte_UInt")
@Throws(HomeException::class)
public fun TypedExpression<out UInt>.toUByte(): TypedExpression<UByte> =
  TypedExpressionImpl(expression)

@JvmName("toUByte_ULong")
@Throws(HomeException::class)
public fun TypedExpression<out ULong>.toUByte(): TypedExpression<UByte> =
  TypedExpressionImpl(expression)

@JvmName("toUByte_UShort")
@Throws(HomeException::class)
public fun TypedExpression<out UShort>.toUByte(): TypedExpression<UByte> =
  TypedExpressionImpl(expression)

@JvmName("toUInt_UByte")
@Throws(HomeException::class)
public fun TypedExpression<out UByte>.toUInt(): TypedExpression<UInt> =
  TypedExpressionImpl(expression)

@JvmName("toUInt_ULong")
@Throws(HomeException::class)
public fun TypedExpression<out ULong>.toUInt(): TypedExpression<UInt> =
  TypedExpressionImpl(expression)

@JvmName("toUInt_UShort")
@Throws(HomeException::class)
public fun TypedExpression<out UShort>.toUInt(): TypedExpression<UInt> =
  TypedExpressionImpl(expression)

@JvmName("toULong_UByte")
@Throws(HomeException::class)
public fun TypedExpression<out UByte>.toULong(): TypedExpression<ULong> =
  TypedExpressionImpl(expression)

@JvmName("toULong_UInt")
@Throws(HomeException::class)
public fun TypedExpression<out UInt>.toULong(): TypedExpression<ULong> =
  TypedExpressionImpl(expression)

@JvmName("toULong_UShort")
@Throws(HomeException::class)
public fun TypedExpression<out UShort>.toULong(): TypedExpression<ULong> =
  TypedExpressionImpl(expression)

@JvmName("toUShort_UByte")
@Throws(HomeException::class)
public fun TypedExpression<out UByte>.toUShort(): TypedExpression<UShort> =
  TypedExpressionImpl(expression)

@JvmName("toUShort_UInt")
@Throws(HomeException::class)
public fun TypedExpression<out UInt>.toUShort(): TypedExpression<UShort> =
  TypedExpressionImpl(expression)

/**
 * No overload here links the unsigned types to the signed ones, so a UShort expression cannot
 * become an Int through these functions.
 */
@JvmName("toUShort_ULong")
@Throws(HomeException::class)
public fun TypedExpression<out ULong>.toUShort(): TypedExpression<UShort> =
  TypedExpressionImpl(expression)

/**
 * Floating-point types convert only into each other; no function here links Float or Double to any
 * integer type.
 */
@JvmName("toFloat_Double")
@Throws(HomeException::class)
public fun TypedExpression<out Double>.toFloat(): TypedExpression<Float> =
  TypedExpressionImpl(expression)

@JvmName("toDouble_Float")
@Throws(HomeException::class)
public fun TypedExpression<out Float>.toDouble(): TypedExpression<Double> =
  TypedExpressionImpl(expression)
