/*
 * Direct NotesV3Exception subtype, not an ElementException, built from a message or a cause.
 */
package com.dalmefen.notesv3library.exception;

public class UnsupportedBehaviorException extends NotesV3Exception
{
	public UnsupportedBehaviorException(String message)
	{
		super(message);
	}
	
	public UnsupportedBehaviorException(Throwable cause)
	{
		super(cause);
	}
}
