/*
 * Root checked exception of the library, built from a message or a cause.
 */
package com.dalmefen.notesv3library.exception;

public class NotesV3Exception extends Exception
{
	public NotesV3Exception(String message)
	{
		super(message);
	}
	
	public NotesV3Exception(Throwable cause)
	{
		super(cause);
	}
}
