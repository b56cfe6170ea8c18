package com.google.home.automation

import androidx.annotation.NonNull

/**
 * Comprehension which evaluates an elementwise expression with each element, and returns whether or
 * not ANY elements met the criteria.
 */
public class ListAnyMatch : Comprehension {

  /**
   * lambdaVar is the per-element binding that lambdaBody evaluates against. expressionId falls to
   * the Comprehension default.
   */
  public constructor(
    @NonNull rangeExpression: Expression,
    @NonNull lambdaVar: ReferenceDeclaration,
    @NonNull lambdaBody: Expression,
  ) : super(
    rangeExpression = rangeExpression,
    lambdaVar = lambdaVar,
    lambdaBody = lambdaBody,
  )

  /**
   * Same as above, but with a caller-chosen expressionId.
   */
  public constructor(
    @NonNull rangeExpression: Expression,
    @NonNull lambdaVar: ReferenceDeclaration,
    @NonNull lambdaBody: Expression,
    @NonNull expressionId: String,
  ) : super(
    rangeExpression = rangeExpression,
    lambdaVar = lambdaVar,
    lambdaBody = lambdaBody,
    expressionId = expressionId,
  )
}
