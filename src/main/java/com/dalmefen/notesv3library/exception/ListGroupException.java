/*
 * ElementException subtype with message or cause constructors and no added state.
 */
package com.dalmefen.notesv3library.exception;

public class ListGroupException extends ElementException
{
	public ListGroupException(String message)
	{
		super(message);
	}
	
	public ListGroupException(Throwable cause)
	{
		super(cause);
	}
}
