/*
 * Expression node that picks a list of fields out of a source expression. The public constructor
 * leaves the ID null, and the internal one sets it.
 */
package com.google.home.automation

/** Select [selected] fields from [from]. */
public class FieldSelect : ExpressionWithId {
  public val from: Expression
  public val selected: List<com.google.home.Field>

  public constructor(
      from: Expression,
      selected: List<com.google.home.Field>,
  ) : super() {
    this.from = from
    this.selected = selected
  }

  internal constructor(
      from: Expression,
      selected: List<com.google.home.Field>,
      expressionId: String,
  ) : super(expressionId) {
    this.from = from
    this.selected = selected
  }

  /**
   * Goes through the public constructor, so the copy always has a null expressionId, even when
   * this instance had one.
   */
  internal fun copy(
      from: Expression = this.from,
      selected: List<com.google.home.Field> = this.selected,
  ): FieldSelect = FieldSelect(from, selected)

  /**
   * Compares only from and selected and ignores expressionId; hashCode follows the same rule,
   * while toString includes the ID.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FieldSelect) return false
    if (from != other.from) return false
    if (selected != other.selected) return false
    return true
  }

  override fun hashCode(): Int {
    return from.hashCode() * 31 + selected.hashCode()
  }

  override fun toString(): String {
    return "FieldSelect(from=$from, selected=$selected, expressionId=$expressionId)"
  }
}
