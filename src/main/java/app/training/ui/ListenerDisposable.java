/*
 * Disposal handle that, on dispose, calls unsubscribeOwner with the captured owner on one of two
 * MultiTypeHolder collections of TrainingRepository.syncer: subscriptions when kind is 0 and
 * observers for any other kind.
 */
package app.training.ui;

import app.training2.TrainingRepository;
import app.util3.MultiTypeHolder;

public final class ListenerDisposable implements f1.k0_2 {
    public final int kind;
    public final Object owner;

    public ListenerDisposable(int kind, Object owner) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                ((MultiTypeHolder) TrainingRepository.syncer.subscriptions).unsubscribeOwner(this.owner);
                return;
            default:
                ((MultiTypeHolder) TrainingRepository.syncer.observers).unsubscribeOwner(this.owner);
                return;
        }
    }
}
