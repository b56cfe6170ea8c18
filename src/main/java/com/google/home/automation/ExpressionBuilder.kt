/*
 * Wraps a value in a Constant node inside a TypedExpressionImpl; the Duration and LocalTime
 * overloads build the same shape with a fixed type.
 */
package com.google.home.automation

import java.time.Duration
import java.time.LocalTime

public fun <T : Any> constant(constantValue: T): TypedExpression<T> =
    TypedExpressionImpl<T>(Constant(constantValue))

/**
 * Kotlin picks this overload over the generic one whenever the argument's static type is Duration.
 */
public fun constant(constantValue: Duration): TypedExpression<Duration> =
    TypedExpressionImpl<Duration>(Constant(constantValue))

public fun constant(constantValue: LocalTime): TypedExpression<LocalTime> =
    TypedExpressionImpl<LocalTime>(Constant(constantValue))
