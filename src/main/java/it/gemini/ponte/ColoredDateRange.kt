/*
 * Date span with changeable endpoints plus a fixed color and title.
 */
package it.gemini.ponte

import java.time.LocalDate

class ColoredDateRange(
    var from: LocalDate,
    var to: LocalDate,
    val color: String,
    val title: String
)
