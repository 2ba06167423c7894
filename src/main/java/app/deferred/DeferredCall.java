/*
 * Stores a receiver, an argument and a kind so that receiver.handle(argument) runs later, when
 * something executes this Runnable. Every kind, 0 or any other, makes that same call.
 */
package app.deferred;

import app.calls.CallArgument;

import app.crash.CrashReceiver;

/**
 * runnable that hands the argument to the receiver.
 */
public final class DeferredCall implements Runnable
{
	public final CallArgument          argument;
	public final CrashReceiver         receiver;
	public final int                   kind;

	public DeferredCall(CrashReceiver receiver, CallArgument argument, int kind)
	{
		this.kind = kind;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override
	public void run()
	{
		switch (kind)
		{
			case 0:
				receiver.handle(argument);
				break;
			default:
				receiver.handle(argument);
				break;
		}

	}
}
