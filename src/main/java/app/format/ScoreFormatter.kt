/*
 * Renders a whole-number score as text with two decimal places, treating the score as hundredths.
 */
package app.format

object ScoreFormatter {
	fun format2(score: Long): String {
		return if (score < 10) {
			// A single digit gets two leading zeros, so 7 becomes "0.07".
			String.format("0.0%d", score)
		} else if (score < 100) {
			String.format("0.%d", score)
		} else {
			val raw = score.toString()
			// For 1234 the text "1234" splits into "12" and "34", giving "12.34".
			String.format("%s.%s", raw.substring(0, raw.length - 2), raw.substring(raw.length - 2, raw.length))
		}
	}
}
