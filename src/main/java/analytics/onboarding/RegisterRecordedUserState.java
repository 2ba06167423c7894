/*
 * Keeps state for the static MixpanelReplayHelper.registerRecordedUser across suspension. context,
 * result and label live here. Resuming stores the value, flags label and re-enters
 * registerRecordedUser with null for both leading arguments.
 */
package analytics.onboarding;

import android.content.Context;
import kotlin.coroutines.Continuation;

public final class RegisterRecordedUserState extends qp.c_2 {
    public Context context;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        MixpanelReplayHelper mixpanelReplayHelper = MixpanelReplayHelper.INSTANCE;
        return MixpanelReplayHelper.registerRecordedUser(null, null, this);
    }

    public RegisterRecordedUserState(Continuation continuation) {
        super(continuation);
    }
}
