package com.google.home.automation

/**
 * Transforms each element of a list by applying the [lambdaBody] function.
 *
 * For example, to multiply each number in a list by 2: ```
 * val numbers = listOf(1, 2, 3)
 * val doubled = numbers.map { it times 2 } // [2, 4, 6]
 * ```
 *
 * @property rangeExpression An [Expression] that represents the list to be mapped.
 * @property lambdaVar A [ReferenceDeclaration] that represents the element being iterated over in
 *   the list.
 * @property lambdaBody An [Expression] that represents the transformation logic to be applied to
 *   each element of the list
 */
public class ListMap : Comprehension {
  /**
   * Shares its layout with ListFilter and ListNoneMatch through Comprehension; the lambda body's
   * value replaces each element rather than testing it.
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
