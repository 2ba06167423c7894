/*
 * Checked exception that carries the given log text unchanged as its message.
 */
package app.exercise;

public final class VideoUrlException extends Exception
{
	public VideoUrlException(String logMsg)
	{
		super(logMsg);
	}
}
