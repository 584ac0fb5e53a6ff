/*
 * Checked exception for SDK call failures. Each of its four constructors passes its message and
 * cause straight to the matching Exception constructor.
 */
package com.zenvavik.opensdk.exception;

public class ApiException extends Exception {

	private static final long serialVersionUID = -238091758285157331L;

	public ApiException() {
		super();
	}

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}

	public ApiException(Throwable cause) {
		super(cause);
	}

}
