/*
 * Static logging facade: each call goes to the ILogger installed by init, or to android.util.Log
 * while none is installed, either before init or after cleanup.
 */
package com.dalmefen.notesv3library.debug;

import android.util.Log;

public class NotesV3Logger
{
	
	private static ILogger sLogger;
	
	private NotesV3Logger(){}
	
	/**
	 * Initialize the logger.
	 */
	public static void init(ILogger logger)
	{
		// Passing null has the same effect as cleanup, so later calls fall back to
		// android.util.Log.
		sLogger = logger;
	}
	
	
	public static void d(String tag, String msg)
	{
		if (sLogger != null)
		{
			sLogger.d(tag, msg);
		}
		else
		{
			Log.d(tag, msg);
		}
	}
	
	
	public static void v(String tag, String msg)
	{
		if (sLogger != null)
		{
			sLogger.v(tag, msg);
		}
		else
		{
			Log.v(tag, msg);
		}
	}
	
	
	public static void i(String tag, String msg)
	{
		if (sLogger != null)
		{
			sLogger.i(tag, msg);
		}
		else
		{
			Log.i(tag, msg);
		}
	}
	
	
	public static void e(String tag, String msg)
	{
		if (sLogger != null)
		{
			sLogger.e(tag, msg);
		}
		else
		{
			// String.valueOf turns a null message into the text "null" before it reaches
			// android.util.Log.
			Log.e(tag, String.valueOf(msg));
		}
	}
	
	public static void e(String tag, Exception msg)
	{
		if (sLogger != null)
		{
			sLogger.e(tag, msg);
		}
		else
		{
			// Only the exception's message is logged, not its stack trace; a null message becomes
			// "null", while a null exception throws NullPointerException.
			Log.e(tag, String.valueOf(msg.getMessage()));
		}
	}
	
	public static void w(String tag, String msg)
	{
		if (sLogger != null)
		{
			sLogger.w(tag, msg);
		}
		else
		{
			Log.w(tag, msg);
		}
	}
	
	
	public static void wtf(String tag, String msg)
	{
		if (sLogger != null)
		{
			sLogger.wtf(tag, msg);
		}
		else
		{
			Log.wtf(tag, msg);
		}
	}
	
	
	public static void cleanup()
	{
		sLogger = null;
	}
}
