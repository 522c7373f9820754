// Stand-in for JACOB's Variant, which needs Windows COM and JACOB's native library: it only holds a value.
package com.jacob.com;

public class Variant {

	final Object value;

	public Variant(Object value) {
		this.value = value;
	}

	/** The value's string form; an empty value shows as "". */
	public String toString() {
		return value == null ? "" : value.toString();
	}

	/** A number as it is, a string parsed as COM converts it, an empty value as 0; text that is no number fails. */
	public int toInt() {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return value == null ? 0 : Integer.parseInt(value.toString());
		} catch (NumberFormatException e) {
			throw new ComFailException("Type mismatch: " + value);
		}
	}
}
