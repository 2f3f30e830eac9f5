/*
 * Logging contract with one method per log level, each taking a tag and a message, plus an error
 * variant taking an exception.
 */
package com.dalmefen.notesv3library.debug;

public interface ILogger
{
	void d(String tag,String msg);
	
	void v(String tag,String msg);
	
	void i(String tag,String msg);
	
	void e(String tag,String msg);
	
	void e(String tag, Exception msg);
	
	void w(String tag,String msg);
	
	void wtf(String tag,String msg);
}
