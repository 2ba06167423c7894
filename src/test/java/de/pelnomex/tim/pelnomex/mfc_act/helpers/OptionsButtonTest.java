/*
 * Checks the two-sided switch view. A click on either side sets selected (true for the second
 * side), drops the other side's background and reports the new value to the listener.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two-way switch of the volume and swap screens: a tap selects one side and reports it. */
@RunWith(RobolectricTestRunner.class)
public class OptionsButtonTest {

    @Test
    public void tappingAnOptionSelectsItAndTellsTheListener() {
        // Built from the application context with null attributes.
        OptionsButton button = new OptionsButton(RuntimeEnvironment.getApplication(), null);
        List<Boolean> reported = new ArrayList<>();
        button.setOnOptionsChangedListener(reported::add);

        button.option2View.performClick();
        assertTrue(button.selected);
        assertNull("the unselected side loses its highlight", button.option1View.getBackground());

        button.option1View.performClick();
        assertFalse(button.selected);
        assertNull(button.option2View.getBackground());

        // One report per click, in click order.
        assertEquals(List.of(true, false), reported);
    }
}
