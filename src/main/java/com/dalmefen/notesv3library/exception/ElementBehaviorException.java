/*
 * ElementException subtype with message or cause constructors and no added state.
 */
package com.dalmefen.notesv3library.exception;

public class ElementBehaviorException extends ElementException
{
	public ElementBehaviorException(String message)
	{
		super(message);
	}
	
	public ElementBehaviorException(Throwable cause)
	{
		super(cause);
	}
}
