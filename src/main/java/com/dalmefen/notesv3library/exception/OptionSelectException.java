/*
 * ElementException subtype with message or cause constructors and no added state.
 */
package com.dalmefen.notesv3library.exception;

public class OptionSelectException extends ElementException
{
	public OptionSelectException(String message)
	{
		super(message);
	}
	
	public OptionSelectException(Throwable cause)
	{
		super(cause);
	}
}
