package com.google.home.automation

import com.google.android.gms.internal.home.zzboi
import com.google.home.HomeException

/**
 * Returns a new [TypedExpression] that checks if all elements of this list match the given
 * predicate.
 *
 * For example, `listExpression.all { it gt 0 }`
 *
 * @param body The lambda that takes an element from this list and returns a [TypedExpression] of
 *   type [Boolean].
 * @return An expression that evaluates to `true` if all elements match the predicate, `false`
 *   otherwise.
 */
@Throws(HomeException::class)
public fun <T> TypedExpression<out List<T>>.all(
  body: (TypedExpression<T>) -> TypedExpression<Boolean>
): TypedExpression<Boolean> {
  // The one generated name serves both as the reference handed to body and as the declaration,
  // which binds the body's references to each list element. body runs once here to build a tree;
  // it does not run per element.
  val lambdaVarName: String = zzboi.zza()
  val bodyResult: TypedExpression<Boolean> = body(lambdaVarName.asReference())
  return TypedExpressionImpl(
    expression = ListAllMatch(this.expression, ReferenceDeclaration(lambdaVarName), bodyResult.expression)
  )
}

/**
 * Returns a new [TypedExpression] that checks if any element of this list matches the given
 * predicate.
 *
 * For example, `listExpression.any { it gt 0 }`
 *
 * @param body The lambda that takes an element from this list and returns a [TypedExpression] of
 *   type [Boolean].
 * @return An expression that evaluates to `true` if any element matches the predicate, `false`
 *   otherwise.
 */
@Throws(HomeException::class)
public fun <T> TypedExpression<out List<T>>.any(
  body: (TypedExpression<T>) -> TypedExpression<Boolean>
): TypedExpression<Boolean> {
  val lambdaVarName: String = zzboi.zza()
  val bodyResult: TypedExpression<Boolean> = body(lambdaVarName.asReference())
  return TypedExpressionImpl(
    expression = ListAnyMatch(this.expression, ReferenceDeclaration(lambdaVarName), bodyResult.expression)
  )
}

/**
 * T is not checked against anything; it only types the reference for the caller's lambda at
 * compile time.
 */
internal fun <T> String.asReference(): TypedExpression<T> {
  return TypedExpressionImpl(expression = Reference(ReferenceDeclaration(variable = this)))
}

/**
 * Returns a new [TypedExpression] that filters the elements of this list based on the given
 * predicate.
 *
 * For example, `listExpression.filter { it gt 0 }`
 *
 * @param body The lambda that takes an element from this list and returns a [TypedExpression] of
 *   type [Boolean].
 * @return An expression that evaluates to a new list containing only the elements that match the
 *   predicate.
 */
@Throws(HomeException::class)
public fun <T> TypedExpression<out List<T>>.filter(
  body: (TypedExpression<T>) -> TypedExpression<Boolean>
): TypedExpression<out List<T>> {
  val lambdaVarName: String = zzboi.zza()
  val bodyResult: TypedExpression<Boolean> = body(lambdaVarName.asReference())
  return TypedExpressionImpl(
    ListFilter(
      rangeExpression = this.expression,
      lambdaVar = ReferenceDeclaration(lambdaVarName),
      lambdaBody = bodyResult.expression,
    )
  )
}

/**
 * Returns a new [TypedExpression] of type [Boolean] that checks if the given element is present in
 * this list.
 *
 * For example, `listExpression.contains(elementExpression)`
 *
 * @param element The element to search for in this list.
 * @return An expression that evaluates to `true` if the element is in the list, `false` otherwise.
 */
@Throws(HomeException::class)
public infix fun <T> TypedExpression<out List<T>>.contains(
  element: TypedExpression<T>
): TypedExpression<Boolean> {
  // The element expression is stored as given; no check ties its runtime type to the list's
  // element type.
  return TypedExpressionImpl(
    ListContains(listExpression = this.expression, element = element.expression)
  )
}

/**
 * Returns a new [TypedExpression] of type [Boolean] that checks if the given constant is present in
 * this list.
 *
 * @param constant The constant value to search for in this list.
 * @return An expression that evaluates to `true` if the constant is in the list, `false` otherwise.
 */
@Throws(HomeException::class)
public infix fun <T> TypedExpression<out List<T>>.contains(constant: T): TypedExpression<Boolean> {
  // A null constant fails the cast to Any with an exception before any expression is built, even
  // when T is nullable.
  return TypedExpressionImpl(
    ListContains(listExpression = this.expression, element = Constant(constant as Any))
  )
}

/**
 * Returns a new [TypedExpression] of type [Boolean] that checks if this expression is present in
 * the given list.
 *
 * For example, `elementExpression.inList(listExpression)`
 *
 * @param list The list to search within for this expression.
 * @return An expression that evaluates to `true` if this expression is in the list, `false`
 *   otherwise.
 */
@Throws(HomeException::class)
public infix fun <T> TypedExpression<T>.inList(list: List<T>): TypedExpression<Boolean> {
  // The whole list becomes one Constant, unlike listExpressionOf, which wraps each element. An
  // empty list is accepted here.
  return TypedExpressionImpl(ListIn(element = this.expression, listExpression = Constant(list)))
}

/**
 * Returns a new [TypedExpression] of type [Boolean] that checks if this expression is present in
 * the given list expression.
 *
 * For example, `elementExpression.inList(listExpression)`
 *
 * @param listExpression The list expression to search within for this expression.
 * @return An expression that evaluates to `true` if this expression is in the list, `false`
 *   otherwise.
 */
@Throws(HomeException::class)
public infix fun <T> TypedExpression<T>.inList(
  listExpression: TypedExpression<out List<T>>
): TypedExpression<Boolean> {
  // Same node as the constant overload; only the list operand is an expression instead of a
  // Constant.
  return TypedExpressionImpl(
    ListIn(element = this.expression, listExpression = listExpression.expression)
  )
}

/**
 * Returns a new list [TypedExpression] made of the given constant elements.
 *
 * @param elements The constant values of the list; at least one is required.
 * @return An expression that evaluates to a list of the given elements.
 */
@JvmName("listExpressionOf_Constant")
public fun <T : Any> listExpressionOf(vararg elements: T): TypedExpression<out List<T>> {
  // This throws IllegalArgumentException, not HomeException, so an empty call never reaches
  // ListOf.
  if (elements.isEmpty()) {
    throw IllegalArgumentException("List expression must have at least one element.")
  }
  // Each value gets its own Constant, so listExpressionOf(1, 2, 3) gives ListOf(Constant(1),
  // Constant(2), Constant(3)).
  val constants: Array<Constant> = elements.map { Constant(it) }.toTypedArray()
  // The vararg constructor copies the array into a list, so this array is not shared with the
  // node.
  return TypedExpressionImpl(ListOf(*constants))
}

/**
 * Returns a new list [TypedExpression] made of the given element expressions.
 *
 * @param elements The expressions of the list elements; at least one is required.
 * @return An expression that evaluates to a list of the given elements.
 */
@Throws(HomeException::class)
@JvmName("listExpressionOf_Expression")
public fun <T> listExpressionOf(vararg elements: TypedExpression<T>): TypedExpression<out List<T>> {
  // This overload rejects an empty call the same way, so no ListOf built from here is ever empty.
  if (elements.isEmpty()) {
    throw IllegalArgumentException("List expression must have at least one element.")
  }
  val expressions: Array<Expression> = elements.map { it.expression }.toTypedArray()
  return TypedExpressionImpl(ListOf(*expressions))
}

/**
 * Returns a new [TypedExpression] that gets the element at the given constant index of this list.
 *
 * @param constant The index of the element.
 * @return An expression that evaluates to the element at the index.
 */
@Throws(HomeException::class)
@JvmName("listGet_Int")
public operator fun <T> TypedExpression<out List<T>>.get(constant: Int): TypedExpression<T> {
  // The index is not range-checked here; -1 or a value past the end is stored as given.
  return TypedExpressionImpl(ListGet(this.expression, Constant(constant)))
}

/**
 * Returns a new [TypedExpression] that gets the element at the given unsigned constant index of
 * this list.
 *
 * @param constant The index of the element.
 * @return An expression that evaluates to the element at the index.
 */
@Throws(HomeException::class)
@JvmName("listGet_UInt")
public operator fun <T> TypedExpression<out List<T>>.get(constant: UInt): TypedExpression<T> {
  // The UInt stays a Constant of UInt, which keeps it a distinct value from an Int index of the
  // same number.
  return TypedExpressionImpl(ListGet(this.expression, Constant(constant)))
}

/**
 * Returns a new [TypedExpression] that gets the element at the index given by an expression.
 *
 * @param index An expression that evaluates to the index of the element.
 * @return An expression that evaluates to the element at the index.
 */
@Throws(HomeException::class)
@JvmName("listGet_Int")
public operator fun <T> TypedExpression<out List<T>>.get(
  index: TypedExpression<out Int>
): TypedExpression<T> {
  // Both expression overloads erase to the same TypedExpression parameter on the JVM. The separate
  // listGet_Int and listGet_UInt names are what keep them from clashing.
  return TypedExpressionImpl(ListGet(this.expression, index.expression))
}

/**
 * Returns a new [TypedExpression] that gets the element at the unsigned index given by an
 * expression.
 *
 * @param index An expression that evaluates to the index of the element.
 * @return An expression that evaluates to the element at the index.
 */
@Throws(HomeException::class)
@JvmName("listGet_UInt")
public operator fun <T> TypedExpression<out List<T>>.get(
  index: TypedExpression<out UInt>
): TypedExpression<T> {
  return TypedExpressionImpl(ListGet(this.expression, index.expression))
}

/**
 * Returns a new [TypedExpression] that transforms each element of this list with the given
 * function.
 *
 * For example, `listExpression.map { it times 2 }`
 *
 * @param body The lambda that takes an element from this list and returns the transformed
 *   [TypedExpression].
 * @return An expression that evaluates to a new list of the transformed elements.
 */
@Throws(HomeException::class)
public fun <T, U> TypedExpression<out List<T>>.map(
  body: (TypedExpression<T>) -> TypedExpression<U>
): TypedExpression<out List<U>> {
  // Follows the same pattern as all. The body's result type U only sets the element type of the
  // returned list at compile time.
  val lambdaVarName: String = zzboi.zza()
  val bodyResult: TypedExpression<U> = body(lambdaVarName.asReference())
  return TypedExpressionImpl(
    ListMap(this.expression, ReferenceDeclaration(lambdaVarName), bodyResult.expression)
  )
}

/**
 * Returns a new [TypedExpression] that checks if none of the elements of this list match the given
 * predicate.
 *
 * For example, `listExpression.none { it lt 0 }`
 *
 * @param body The lambda that takes an element from this list and returns a [TypedExpression] of
 *   type [Boolean].
 * @return An expression that evaluates to `true` if no elements match the predicate, `false`
 *   otherwise.
 */
@Throws(HomeException::class)
public fun <T> TypedExpression<out List<T>>.none(
  body: (TypedExpression<T>) -> TypedExpression<Boolean>
): TypedExpression<Boolean> {
  // Follows the same pattern as all and any. The node is ListNoneMatch, not a negated
  // ListAnyMatch.
  val lambdaVarName: String = zzboi.zza()
  val bodyResult: TypedExpression<Boolean> = body(lambdaVarName.asReference())
  return TypedExpressionImpl(
    expression = ListNoneMatch(this.expression, ReferenceDeclaration(lambdaVarName), bodyResult.expression)
  )
}

/**
 * Returns a new [TypedExpression] of type [Int] that represents the size of this list.
 *
 * @return An expression that evaluates to the number of elements in the list.
 */
public val TypedExpression<out List<*>>.size: TypedExpression<Int>
  /**
   * Each read of size builds a new ListSize node around this list's expression.
   */
  @Throws(HomeException::class)
  get() = TypedExpressionImpl(expression = ListSize(listExpression = this.expression))
