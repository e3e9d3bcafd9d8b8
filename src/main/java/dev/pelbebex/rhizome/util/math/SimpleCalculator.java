/*
 * Evaluates a single two-operand arithmetic expression typed as text. Whitespace is stripped, the
 * whole string must match one unsigned number, one operator and another number, and the operator
 * found decides the operation. The result record carries display symbols × and ÷ in place of * and
 * /.
 */
package dev.pelbebex.rhizome.util.math;

import dev.pelbebex.rhizome.util.string.StringUtil;

import java.util.Optional;
import java.util.regex.Pattern;

public class SimpleCalculator {

	/**
	 * Only non-negative numbers with optional fraction digits and exactly one operator match;
	 * "-1+2", ".5*2" and "1+2+3" are rejected.
	 */
	private static final Pattern EXP_PATTERN = Pattern.compile("^\\d+(\\.\\d+)?[+\\-*/]\\d+(\\.\\d+)?$");

	public static Optional<CalculationRecord> calcExpression(String expression) {
		// Removing whitespace first lets "3 * 4" match.
		expression = expression.replaceAll("\\s", "");
		if (!EXP_PATTERN.matcher(expression).matches()) {
			return Optional.empty();
		}
		char operator;
		// The pattern admits a single operator, so at most one of these checks can be true.
		if (expression.contains("+")) {
			operator = '+';
		} else if (expression.contains("-")) {
			operator = '-';
		} else if (expression.contains("*")) {
			operator = '*';
		} else {
			operator = '/';
		}

		// Exactly two parts result, because the pattern forbids a second operator.
		String[] split = expression.split("[+\\-*/]");

		double a = StringUtil.getDouble(split[0]);
		double b = StringUtil.getDouble(split[1]);

		return switch (operator) {
			case '+' -> Optional.of(new CalculationRecord(a, b, '+', a + b));
			case '-' -> Optional.of(new CalculationRecord(a, b, '-', a - b));
			case '*' -> Optional.of(new CalculationRecord(a, b, '×', a * b));
			// Follows double arithmetic, so 1/0 gives Infinity and 0/0 gives NaN.
			case '/' -> Optional.of(new CalculationRecord(a, b, '÷', a / b));
			default -> Optional.empty();
		};
	}

	public record CalculationRecord(double a, double b, char operator, double result) {
	}

}
