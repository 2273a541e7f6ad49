/*
 * Writes a number in Roman numerals by greedy subtraction over a table of values and letters,
 * taken largest first.
 */
package com.brasatra.nightstandclockseasonslitehalloween.utils;

/**
 * A positive number written in Roman numerals, in the subtractive form (4 is IV, 9 is IX).
 */
public class RomanNumeral {

	/**
	 * VALUES and LETTERS are parallel and must stay in descending order; pairs such as 900/CM
	 * sitting before 500/D are what give the subtractive forms.
	 */
	private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50,
			40, 10, 9, 5, 4, 1 };
	private static final String[] LETTERS = { "M", "CM", "D", "CD", "C", "XC",
			"L", "XL", "X", "IX", "V", "IV", "I" };

	private final int number;

	public RomanNumeral(int number) {
		this.number = number;
	}

	@Override
	public String toString() {
		StringBuilder roman = new StringBuilder();
		int rest = number;
		for (int i = 0; i < VALUES.length; i++) {
			// Example 14: X takes 10 and leaves 4, which matches IV, so the result is XIV. Zero or
			// a negative number enters no loop and gives an empty string.
			while (rest >= VALUES[i]) {
				roman.append(LETTERS[i]);
				rest -= VALUES[i];
			}
		}
		return roman.toString();
	}
}
