/*
 * Filters history by one object Id, as a single disjunctive clause.
 */
package com.google.home

/** 'Or' filter for object IDs. */
public class IdFilter internal constructor(public val id: Id) : HistoryFilter.DisjunctiveClause() {
  override fun toFilterString(): String = CustomFilter(ID_FIELD, id.id).toFilterString()

  public companion object {
    public const val ID_FIELD: String = "entity.objectId"
  }
}
