// Stand-in for JACOB's ComFailException, which a failed COM call or conversion throws.
package com.jacob.com;

public class ComFailException extends RuntimeException {

	public ComFailException(String message) {
		super(message);
	}
}
