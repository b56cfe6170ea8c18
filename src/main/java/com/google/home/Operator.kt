/*
 * Lists comparison operators: equality plus exclusive and inclusive bounds.
 */
package com.google.home

/** Operators */
public enum class Operator {
  EQUALS,
  GREATER_THAN,
  GREATER_OR_EQUAL_THAN,
  LESS_THAN,
  LESS_OR_EQUAL_THAN,
}
