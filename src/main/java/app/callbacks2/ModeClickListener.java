/*
 * Routes a view click to the owning QuestFragment's showChangeDialog, passing a mode index chosen
 * from type together with the response holder and the owner itself.
 */
package app.callbacks2;

import android.view.View;

import app.food.ResponseHandler;

public final class ModeClickListener implements View.OnClickListener {
    public final ResponseHandler holder;
    public final QuestFragment owner;


    public ModeClickListener(final int type, ResponseHandler holder, QuestFragment owner) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 and 1 pass through unchanged, and any other value, negative ones included,
        // becomes mode 2, so type 7 opens the same dialog as type 2.
        switch (this.type) {
            case 0:
                this.owner.showChangeDialog(0, this.holder, this.owner);
                break;
            case 1:
                this.owner.showChangeDialog(1, this.holder, this.owner);
                break;
            default:
                this.owner.showChangeDialog(2, this.holder, this.owner);
        }
    }

    public final int type;

}
