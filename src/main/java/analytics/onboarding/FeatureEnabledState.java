/*
 * Carries the progress of MixpanelReplayHelper.isFeatureEnabled across suspension. owner is fixed
 * at construction, and each resume saves the incoming value in result and sets the top bit of
 * label. It then re-enters isFeatureEnabled, passing null and this object.
 */
package analytics.onboarding;

public final class FeatureEnabledState extends qp.c_2 {
    public RecordEvent event;
    public int label;
    public Object result;
    public final MixpanelReplayHelper owner;

    public FeatureEnabledState(MixpanelReplayHelper mixpanelReplayHelper, qp.c_2 continuation) {
        super(continuation);
        this.owner = mixpanelReplayHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.isFeatureEnabled(null, this);
    }
}
