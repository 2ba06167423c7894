/*
 * Resumption state for FileCache.fetchFile. invokeSuspend stores the delivered result, ORs a fixed
 * bit into flags, and calls fetchFile again with null arguments and itself.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import java.io.File;

public final class ResumeContinuation extends qp.c_2 {
	public int flags;
	public File file;

	public Object result;

	public final FileCache owner;

	public ResumeContinuation(FileCache owner, qp.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.flags |= -2147483648;
		return owner.fetchFile(null, null, this);
	}
}
