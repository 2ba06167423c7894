/*
 * Holds the progress of fetchRemoteConfig across suspension for one MixpanelReplayHelper. Resuming
 * stores the incoming value in result and sets the top bit of label. It then calls
 * fetchRemoteConfig again, passing this same object as the continuation.
 */
package analytics.onboarding;

public final class FetchRemoteConfigState extends qp.c_2 {
    public Object result;
    public int label;
    public final MixpanelReplayHelper owner;

    public FetchRemoteConfigState(MixpanelReplayHelper mixpanelReplayHelper, qp.c_2 continuation) {
        super(continuation);
        this.owner = mixpanelReplayHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= 0x80000000;
        return this.owner.fetchRemoteConfig(this);
    }
}
