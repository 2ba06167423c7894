/*
 * Continuation for PlaybackLoader.fetchVideoUri, with fields for a request, a file cache helper, a
 * url, the resumed value and state bits.
 */
package app.exercise;

import app.loader.PlaybackLoader;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.FileCache;

import qp.c_2;

public final class FetchContinuation extends c_2
{
    public FetchContinuation(PlaybackLoader base1, c_2 completion)
    {
        super(completion);
        this.base1 = base1;
    }

    public ExerciseVideoIdentifier request;

    public FileCache    helper;
    public String       url;
    public final PlaybackLoader base1;
    public Object result;
    public int    stateBits;

    @Override
    public Object invokeSuspend(Object o)
    {
        this.result = o;
        // On every resume the sign bit is set before fetchVideoUri is re-entered with a null
        // request and this object.
        this.stateBits |= Integer.MIN_VALUE;
        return base1.fetchVideoUri(null, this);
    }
}
