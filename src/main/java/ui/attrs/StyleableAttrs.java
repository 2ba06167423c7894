/*
 * Holds three fixed int arrays of attribute ids. toolbarAttrs and dialogAttrs list plain numeric
 * ids, while switchAttrs mixes one numeric id with three app R.attr fields.
 */
package ui.attrs;

public abstract class StyleableAttrs {
    public static final int[] toolbarAttrs = {
            16842754,
            16842904,
            16843087,
            16843697,
            16843883,
            2130969806
    };

    /**
     * The R.attr entries take their values from the app's generated R class.
     */
    public static final int[] switchAttrs = {
            16843883,
            de.pelnomex.tim.mfc.R.attr.optionsLabel1,
            de.pelnomex.tim.mfc.R.attr.optionsLabel2,
            de.pelnomex.tim.mfc.R.attr.optionsLabel3
    };

    public static final int[] dialogAttrs = {
            2130968627,
            2130969149,
            2130969525,
            2130969535,
            2130969545,
            2130969550,
            2130969748,
            2130969749,
            2130970004,
            2130970022,
            2130970124,
            2130970156,
            2130970168
    };
}
