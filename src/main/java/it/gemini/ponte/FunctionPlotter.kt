/*
 * Plots up to three y = f(x) expressions into a PNG and returns it with its size. renderPlot
 * strips an optional "y=" style prefix from each input, builds one ExpressionParser per expression
 * and re-parses the text at each of 601 evenly spaced x values. All finite samples from every
 * series are pooled to choose one shared y range, with outlier tails trimmed. Grid lines, tick
 * labels, axes and a frame are drawn next, then one clipped path per series that breaks at
 * non-finite values and at large jumps, then a legend if there are several series. Each
 * ExpressionParser keeps a cursor and the current x, and evaluate resets both at the start of
 * every call.
 */
package it.gemini.ponte

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.cosh
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.math.tanh

/**
 * Disegna il grafico di una o più funzioni (y = f(x), al massimo tre) su un
 * Bitmap con Android Canvas + Paint e lo restituisce come PNG.
 */
object FunctionPlotter {

    /** Numero di campioni per funzione (600 intervalli sull'asse x). */
    private const val NUM_SAMPLES = 601

    /**
     * Holds the encoded PNG bytes with the width and height that were passed to renderPlot.
     */
    class PlotImage(val png: ByteArray, val width: Int, val height: Int)

    /**
     * Throws IllegalArgumentException if no expression is left after cleanup, if an expression
     * cannot be parsed, or if no series has a finite value in the range.
     */
    fun renderPlot(
        funzioni: List<String>,
        xMinArg: Double,
        xMaxArg: Double,
        width: Int,
        height: Int
    ): PlotImage {
        /**
         * Blank entries are dropped before take(3), so an empty string never uses one of the three
         * slots.
         */
        val expressions = funzioni.map(::stripLeadingLabel)
            .filter { it.isNotEmpty() }
            .take(3)
        if (expressions.isEmpty()) throw IllegalArgumentException("nessuna funzione")

        /**
         * Both bounds use the same test, so the range is kept or replaced as a whole. Reversed
         * bounds, a span over one million, or NaN make every comparison false, and the range falls
         * back to -10..10.
         */
        val xMin = if (xMaxArg > xMinArg && xMaxArg - xMinArg <= 1_000_000) xMinArg else -10.0
        val xMax = if (xMaxArg > xMinArg && xMaxArg - xMinArg <= 1_000_000) xMaxArg else 10.0
        val parsers = expressions.map { ExpressionParser(it) }
        val samples = Array(parsers.size) { DoubleArray(NUM_SAMPLES) }
        val validi = ArrayList<Double>()
        parsers.forEachIndexed { index, parser ->
            for (i in 0 until NUM_SAMPLES) {
                // With the default range the spacing is 20/600 ≈ 0.0333, and i = 300 gives x = 0.
                val x = xMin + i * (xMax - xMin) / (NUM_SAMPLES - 1)
                val y = try {
                    parser.evaluate(x)
                } catch (error: IllegalArgumentException) {
                    // NumberFormatException, for example from "1.2.3", is a subclass of
                    // IllegalArgumentException. It therefore ends up here with the expression text
                    // as a prefix instead of becoming NaN.
                    throw IllegalArgumentException("${expressions[index]}: ${error.message}")
                } catch (error: Exception) {
                    // Any other runtime failure becomes a gap in the curve. Domain errors such as
                    // sqrt(-1) or ln(0) return NaN or infinity without throwing, so they also
                    // become gaps.
                    Double.NaN
                }
                samples[index][i] = y
                // One pooled list gives every series the same vertical scale.
                if (y.isFinite()) validi.add(y)
            }
        }
        if (validi.isEmpty()) {
            throw IllegalArgumentException("la funzione non ha valori nell'intervallo")
        }
        validi.sort()
        // Scarta i valori estremi (2% per lato) se ci sono abbastanza campioni.
        var yMin = validi[(validi.size * 0.02).toInt().coerceIn(0, validi.lastIndex)]
        var yMax = validi[(validi.size * 0.98).toInt().coerceIn(0, validi.lastIndex)]
        /**
         * With fewer than 40 finite samples, or when the trimmed range is flat, the full min..max
         * range is used instead.
         */
        if (validi.size < 40 || yMax - yMin < 1e-9) {
            yMin = validi.first()
            yMax = validi.last()
        }
        /**
         * A constant such as y = 3 gets the range 2..4, which becomes 1.84..4.16 after the 8%
         * margin.
         */
        if (yMax - yMin < 1e-9) {
            yMin -= 1.0
            yMax += 1.0
        }
        val margine = (yMax - yMin) * 0.08
        yMin -= margine
        yMax += margine
        // Include lo zero se l'intervallo è abbastanza vicino all'asse x.
        if (yMin > 0.0 && yMin < (yMax - yMin) * 0.6) yMin = -margine
        if (yMax < 0.0 && -yMax < (yMax - yMin) * 0.6) yMax = margine

        /**
         * Android's createBitmap throws IllegalArgumentException for a width or height of zero or
         * less.
         */
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(0xFF10141C.toInt())

        /**
         * The left gutter holds the y labels. The top margin grows when a legend row is needed.
         */
        val left = 64f
        val right = width - 18f
        val top = if (expressions.size > 1) 58f else 22f
        val bottom = height - 46f

        fun cx(x: Double): Float = (left + ((x - xMin) / (xMax - xMin)) * (right - left)).toFloat()

        /**
         * Canvas y grows downward, so yMin maps to bottom and yMax maps to top.
         */
        fun cy(y: Double): Float = (bottom - ((y - yMin) / (yMax - yMin)) * (bottom - top)).toFloat()

        val grid = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0x33FFFFFF
            strokeWidth = 1.5f
        }
        val axis = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xCCFFFFFF.toInt()
            strokeWidth = 3f
        }
        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xCCFFFFFF.toInt()
            textSize = 24f
        }

        /**
         * Grid lines start at the first multiple of the step at or above xMin. The 1e-9 tolerance
         * keeps the last line when accumulated rounding pushes it just past xMax.
         */
        val stepX = niceStep(xMax - xMin)
        var gx = ceil(xMin / stepX) * stepX
        while (gx <= xMax + 1e-9) {
            val px = cx(gx)
            canvas.drawLine(px, top, px, bottom, grid)
            val etichetta = formatTick(gx)
            canvas.drawText(etichetta, px - labelPaint.measureText(etichetta) / 2, bottom + 30f, labelPaint)
            gx += stepX
        }
        val stepY = niceStep(yMax - yMin)
        var gy = ceil(yMin / stepY) * stepY
        while (gy <= yMax + 1e-9) {
            val py = cy(gy)
            canvas.drawLine(left, py, right, py, grid)
            val etichetta = formatTick(gy)
            // Each label is right-aligned 8 px left of the plot. The +8 px shift roughly centres
            // the 24 px text on its grid line.
            canvas.drawText(etichetta, left - 8f - labelPaint.measureText(etichetta), py + 8f, labelPaint)
            gy += stepY
        }
        /**
         * Each axis is drawn only when zero lies inside its range.
         */
        if (yMin <= 0.0 && 0.0 <= yMax) canvas.drawLine(left, cy(0.0), right, cy(0.0), axis)
        if (xMin <= 0.0 && 0.0 <= xMax) canvas.drawLine(cx(0.0), top, cx(0.0), bottom, axis)

        val frame = Paint().apply {
            style = Paint.Style.STROKE
            color = 0x55FFFFFF
            strokeWidth = 2f
        }
        canvas.drawRect(left, top, right, bottom, frame)

        /**
         * The clip keeps clamped out-of-range points inside the plot area. restore() removes it
         * before the legend is drawn.
         */
        canvas.save()
        canvas.clipRect(left, top, right, bottom)
        expressions.forEachIndexed { index, _ ->
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = seriesColors[index % seriesColors.size]
                strokeWidth = 5f
                style = Paint.Style.STROKE
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
            }
            val path = Path()
            val campioni = samples[index]
            // A step between neighbouring samples larger than twice the visible span is treated as
            // a discontinuity, for example at tan(x) near π/2.
            val passoGap = 2.0 * (yMax - yMin)
            var ultimoValido = false
            var ultimaY = Double.NaN
            for ((i, y) in campioni.withIndex()) {
                if (y.isFinite()) {
                    // Un salto troppo grande (es. asintoto) interrompe la linea.
                    if (ultimoValido && abs(y - ultimaY) > passoGap) {
                        ultimoValido = false
                    }
                    val x = xMin + i * (xMax - xMin) / (NUM_SAMPLES - 1)
                    val screenX = cx(x)
                    // Clamping to three spans beyond the view avoids huge float coordinates. A
                    // steep segment still leaves the clip area at close to its real angle.
                    val screenY = cy(y.coerceIn(yMin - 3 * (yMax - yMin), yMax + 3 * (yMax - yMin)))
                    // moveTo starts a new subpath after a gap or jump, so no line is drawn across
                    // it.
                    if (!ultimoValido) path.moveTo(screenX, screenY) else path.lineTo(screenX, screenY)
                    ultimoValido = true
                    ultimaY = y
                } else {
                    ultimoValido = false
                }
            }
            canvas.drawPath(path, paint)
        }
        canvas.restore()

        if (expressions.size > 1) {
            val legend = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 26f }
            var lx = left
            expressions.forEachIndexed { index, f ->
                legend.color = seriesColors[index % seriesColors.size]
                val label = "— ${f}"
                // The baseline at 38 px falls inside the 58 px top margin reserved when there is
                // more than one expression.
                canvas.drawText(label, lx, 38f, legend)
                lx += legend.measureText(label) + 22f
            }
        }

        val out = ByteArrayOutputStream()
        /**
         * PNG is lossless, so Android ignores the quality value of 100.
         */
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return PlotImage(out.toByteArray(), width, height)
    }

    /**
     * Rounds to three decimals. Whole values below one million print without decimals, and other
     * values use a decimal comma. For example 0.30000000000000004 gives "0,3" and 2.0 gives "2".
     */
    private fun formatTick(value: Double): String {
        val v = Math.round(value * 1000) / 1000.0
        return if (v == floor(v) && abs(v) < 1_000_000) v.toLong().toString()
        else v.toString().replace('.', ',')
    }

    /** Passo "pulito" (1, 2, 5 · 10^n) per avere circa 5 tacche sull'asse. */
    private fun niceStep(range: Double): Double {
        // Example: a range of 23 gives raw 4.6, magnitude 0 and fraction 4.6, so the step is 5. A
        // range of 0.8 gives raw 0.16, pow 0.1 and fraction 1.6, so the step is 0.2.
        val raw = range / 5.0
        val magnitude = floor(log10(raw))
        val pow = 10.0.pow(magnitude)
        val fraction = raw / pow
        val nice = when {
            fraction < 1.5 -> 1.0
            fraction < 3.5 -> 2.0
            fraction < 7.5 -> 5.0
            else -> 10.0
        }
        return nice * pow
    }

    private fun stripLeadingLabel(input: String): String {
        val trimmed = input.trim()
        // Only a lowercase "y", "f(x)" or "g(x)" prefix followed by "=" is removed. Any other text
        // passes through unchanged.
        val leading = Regex("""^\s*(y|f\s*\(\s*x\s*\)|g\s*\(\s*x\s*\))\s*=""")
        return trimmed.replace(leading, "").trim()
    }

    // --- Parser di espressioni in X (discesa ricorsiva) -----------------

    /** Grammatica: expr = term (('+'|'-') term)* ; term = unary (('*'|'/')? unary)* ;
     * unary = ('-'|'+') unary | power ; power = primary ('^' unary)? ;
     * primary = numero | nome | nome argomento | '(' expr ')' | '|' expr '|'. */
    private class ExpressionParser(src: String) {
        /**
         * Spaces are removed entirely, so "sin x" is read as "sinx". Unicode operators are mapped
         * to ASCII, and "**" becomes "^".
         */
        private val source = src.lowercase()
            .replace(" ", "")
            .replace("·", "*").replace("×", "*").replace("÷", "/")
            .replace("−", "-").replace("**", "^")
            .replace("π", "pi").replace("√", "sqrt")
        /**
         * pos is the read cursor into source, and x is the value returned for the name "x". Both
         * are overwritten by every evaluate call.
         */
        private var pos = 0
        private var x = 0.0

        fun evaluate(xValue: Double): Double {
            x = xValue
            pos = 0
            val result = parseSum()
            // Input that parsing could not consume is an error, for example "x)" fails at ')'.
            if (pos < source.length) throw IllegalArgumentException("carattere inatteso '${source[pos]}'")
            return result
        }

        /**
         * The NUL sentinel lets every parse step look past the end without an index check, since
         * it matches no case.
         */
        private fun peek(): Char = if (pos < source.length) source[pos] else '\u0000'

        /**
         * Loops instead of recursing, so "a-b-c" evaluates as (a-b)-c.
         */
        private fun parseSum(): Double {
            var value = parseProduct()
            while (true) when (peek()) {
                '+' -> { pos++; value += parseProduct() }
                '-' -> { pos++; value -= parseProduct() }
                else -> return value
            }
        }

        /**
         * Implicit multiplication has the same precedence as '*' and '/' and also groups left to
         * right. So "1/2x" evaluates to (1/2)·x, not 1/(2x).
         */
        private fun parseProduct(): Double {
            var value = parseUnary()
            while (true) when (peek()) {
                '*' -> { pos++; value *= parseUnary() }
                '/' -> { pos++; value /= parseUnary() }
                // Moltiplicazione implicita: 2x, 2sin(x), 3(x+1).
                '(', 'x' -> value *= parseUnary()
                else -> {
                    if (peek().isLetter()) {
                        value *= parseUnary()
                    } else {
                        return value
                    }
                }
            }
        }

        /**
         * Signs recurse, so "--x" gives x and "-+x" gives -x.
         */
        private fun parseUnary(): Double {
            if (peek() == '-') {
                pos++
                return -parseUnary()
            }
            if (peek() == '+') {
                pos++
                return parseUnary()
            }
            return parsePower()
        }

        /**
         * -x^2 vale -(x^2); l'esponente è un unary, quindi x^-2 è ammesso.
         */
        private fun parsePower(): Double {
            // The exponent is parsed by parseUnary, which comes back here, so powers group right
            // to left: 2^3^2 = 2^9 = 512.
            var value = parsePrimary()
            if (peek() == '^') {
                pos++
                value = value.pow(parseUnary())
            }
            return value
        }

        private fun parsePrimary(): Double {
            val c = peek()
            when {
                // The three bracket kinds are interchangeable, and a missing closer is accepted.
                // For example "(x+1" and "(x]" both parse.
                c == '(' || c == '[' || c == '{' -> {
                    pos++
                    val value = parseSum()
                    if (peek() == ')' || peek() == ']' || peek() == '}') pos++
                    return value
                }
                c == '|' -> {
                    pos++
                    val value = parseSum()
                    if (peek() == '|') pos++
                    return abs(value)
                }
                c.isDigit() || c == '.' -> {
                    val start = pos
                    while (pos < source.length && (source[pos].isDigit() || source[pos] == '.')) pos++
                    return source.substring(start, pos).toDouble()
                }
                c.isLetter() -> {
                    // The first name in list order wins, so longer names must come before their
                    // prefixes. For example "sinh" is listed before "sin" and "exp" before "e".
                    val name = functionNames.firstOrNull { source.startsWith(it, pos) }
                        ?: throw IllegalArgumentException("nome sconosciuto in '${source.substring(pos).take(8)}'")
                    pos += name.length
                    when (name) {
                        "x" -> return x
                        "pi" -> return PI
                        "e" -> return Math.E
                    }
                    // With parentheses, the function applies only to the parenthesised group, and
                    // a following '^' is handled by the caller: "sin(x)^2" is (sin x)². Without
                    // parentheses the argument includes a power: "sinx^2" is sin(x²). The name
                    // "log" reaches the else branch and gives the base-10 logarithm.
                    val argument = if (peek() == '(') parsePrimary() else parsePower()
                    return when (name) {
                        "sin", "sen" -> sin(argument)
                        "cos" -> cos(argument)
                        "tan", "tg" -> tan(argument)
                        "asin", "arcsin" -> asin(argument)
                        "acos", "arccos" -> acos(argument)
                        "atan", "arctan" -> atan(argument)
                        "sinh" -> sinh(argument)
                        "cosh" -> cosh(argument)
                        "tanh" -> tanh(argument)
                        "ln" -> ln(argument)
                        "exp" -> exp(argument)
                        "sqrt", "radice" -> sqrt(argument)
                        "abs" -> abs(argument)
                        else -> log10(argument)
                    }
                }
                else -> throw IllegalArgumentException("espressione non valida")
            }
        }
    }

    /**
     * The order matters for the prefix matching in parsePrimary, since firstOrNull returns the
     * first name that matches at the cursor.
     */
    private val functionNames = listOf(
        "arcsin", "arccos", "arctan", "radice",
        "asin", "acos", "atan", "sinh", "cosh", "tanh",
        "sqrt", "sin", "sen", "cos", "tan", "abs", "exp", "log", "tg", "ln",
        "pi", "x", "e"
    )

    /** Colori delle serie (una per funzione). */
    private val seriesColors = intArrayOf(
        0xFF8AB4F8.toInt(), 0xFFFFB74D.toInt(), 0xFF81C995.toInt()
    )
}
