package com.google.home.automation

/**
 * Returns a boolean on whether no element in the list matches the [lambdaBody].
 *
 * For example, to check that none of the numbers in a list are negative: ```
 * val numbers = listOf(1, 2, 3)
 * val isNoneNegative = numbers.none { it lt 0 } // true
 *
 * val numbersWithNegative = listOf(-1, 2, 3)
 * val isNoneNegativeFalse = numbersWithNegative.none { it lt 0 } // false
 * ```
 *
 * @property rangeExpression An [Expression] that represents the list to be checked.
 * @property lambdaVar A [ReferenceDeclaration] that represents the element being iterated over in
 *   the list.
 * @property lambdaBody An [Expression] that represents the predicate to test each element against.
 */
public class ListNoneMatch : Comprehension {
  /**
   * The body is a predicate per element, as in ListFilter. Only this subclass type marks the
   * result as a single boolean rather than a list.
   */
  public constructor(
    rangeExpression: Expression,
    lambdaVar: ReferenceDeclaration,
    lambdaBody: Expression,
  ) : super(rangeExpression, lambdaVar, lambdaBody)

  public constructor(
    rangeExpression: Expression,
    lambdaVar: ReferenceDeclaration,
    lambdaBody: Expression,
    expressionId: String,
  ) : super(rangeExpression, lambdaVar, lambdaBody, expressionId)
}
