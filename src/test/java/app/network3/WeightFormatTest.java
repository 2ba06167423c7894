package app.network3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.talmeria.common.data.user.LengthUnit;
import de.talmeria.common.data.user.WeightUnit;
import units.UnitSelection;

/** The weight formatter (kind 4) the goal and body-stat screens use: kilograms shown in the user's unit. */
@RunWith(RobolectricTestRunner.class)
public class WeightFormatTest {

    private static DelegatingWrapper formatter(WeightUnit unit) {
        return new DelegatingWrapper(4, new UnitSelection(unit, LengthUnit.CENTIMETER));
    }

    @Test
    public void weightsAreConvertedRoundedAndSigned() {
        DelegatingWrapper pounds = formatter(WeightUnit.POUND);
        // 10 kg are 22.05 lbs, 74.8 kg 164.9 lbs: whole numbers, halves up
        assertEquals("22 lbs", pounds.formatWeight(10, true));
        assertEquals("165", pounds.formatWeight(74.8, false));
        DelegatingWrapper kilos = formatter(WeightUnit.KILO);
        // a plate increment keeps its decimals, a whole weight drops them
        assertEquals("1.25 kg", kilos.formatWeightRounded(1.25, true));
        assertEquals("20", kilos.formatWeightRounded(20.0, false));
        // only a gain gets a plus sign
        assertEquals("+1.23 kg", kilos.formatWeightChange(1.234f));
        assertEquals("-0.50 kg", kilos.formatWeightChange(-0.5f));
        assertEquals("0.00 kg", kilos.formatWeightChange(0f));
    }
}
