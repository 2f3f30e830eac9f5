/*
 * NotesV3Exception subtype for element errors, built from a message or a cause.
 */
package com.dalmefen.notesv3library.exception;

public class ElementException extends NotesV3Exception
{
	public ElementException(String message)
	{
		super(message);
	}
	
	public ElementException(Throwable cause)
	{
		super(cause);
	}
}
