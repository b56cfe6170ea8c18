package com.google.home.automation

/**
 * Returns a list containing only the elements for which [lambdaBody] returns `true`.
 *
 * For example, to filter a list of numbers to only include those greater than 2: ```
 * val numbers = listOf(1, 2, 3, 4, 5)
 * val filtered = numbers.filter { it gt 2 } // [3, 4, 5]
 * ```
 *
 * @property rangeExpression An [Expression] that represents the list to be filtered.
 * @property lambdaVar A [ReferenceDeclaration] that represents the element being iterated over in
 *   the list.
 * @property lambdaBody An [Expression] that is the predicate to test each element against. It must
 *   evaluate to a boolean.
 */
public class ListFilter : Comprehension {
  /**
   * Every field lives in Comprehension; the subclass type alone tells a filter apart from a map or
   * a match check over the same operands.
   */
  public constructor(
    rangeExpression: Expression,
    lambdaVar: ReferenceDeclaration,
    lambdaBody: Expression,
  ) : super(rangeExpression, lambdaVar, lambdaBody)

  /**
   * Passing an explicit expression id instead of using the parameterless base constructor.
   */
  public constructor(
    rangeExpression: Expression,
    lambdaVar: ReferenceDeclaration,
    lambdaBody: Expression,
    expressionId: String,
  ) : super(rangeExpression, lambdaVar, lambdaBody, expressionId)
}
