/*
 * Contract for a step that checks an upgradeFrom value to decide whether it applies, then binds to
 * a CoreAct.
 */
package app.migration;

import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;

public interface ActionHandler {
    boolean isEnabled(int upgradeFrom);

    void bind(CoreAct activity);
}
