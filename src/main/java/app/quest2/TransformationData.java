/*
 * Holds fixed lists of Transformation entries, each built from a title string, a drawable and two
 * integers, all created once in the static initializer. Fourteen entries are built: all holds the
 * three in firstEntries, and five groups each hold three entries, with some instances shared
 * between lists.
 */
package app.quest2;

import app.callbacks.AppUtils;
import de.pelnomex.tim.mfc.R;

import java.util.List;

public abstract class TransformationData {
    public static final List<Transformation> all;
    public static final List<Transformation> firstGroup;
    public static final List<Transformation> secondGroup;
    public static final List<Transformation> thirdGroup;
    public static final List<Transformation> fourthGroup;
    public static final List<Transformation> fifthGroup;

    static {
        // The first two entries exist only in this array; the third, female3, is also reused in
        // firstGroup and secondGroup.
        Transformation[] firstEntries = new Transformation[3];
        firstEntries[0] = new Transformation(R.string.transformation_xin_title, R.drawable.trafo_f_bulk_xin, 56, 67);
        firstEntries[1] = new Transformation(R.string.transformation_letitczia_title, R.drawable.transformation_letitczia, 52, 60);
        Transformation female3 = new Transformation(R.string.transformation_clara_title, R.drawable.transformation_clara, 86, 82);
        firstEntries[2] = female3;
        Transformation female4 = new Transformation(R.string.transformation_vanessa_title, R.drawable.trafo_f_cut_van, 62, 54);
        Transformation female5 = new Transformation(R.string.transformation_sophia_title, R.drawable.transformation_sophia, 58, 54);
        Transformation female6 = new Transformation(R.string.transformation_cornelia_title, R.drawable.transformation_cornelia, 80, 62);
        Transformation male1 = new Transformation(R.string.transformation_maximilian_title, R.drawable.trafo_m_bulk_max, 63, 76);
        Transformation male2 = new Transformation(R.string.transformation_michael_title, R.drawable.transformation_michael, 55, 90);
        Transformation male3 = new Transformation(R.string.transformation_daniil_title, R.drawable.trafo_m_bulk_dan, 64, 84);
        Transformation male4 = new Transformation(R.string.transformation_jan_title, R.drawable.trafo_m_cut_jan, 98, 82);
        Transformation male5 = new Transformation(R.string.transformation_tim_title, R.drawable.trafo_m_cut_tim, 95, 76);
        Transformation male6 = new Transformation(R.string.transformation_jannes_title, R.drawable.trafo_m_cut_jannes, 110, 82);
        Transformation male7 = new Transformation(R.string.transformation_patrick_title, R.drawable.transformation_patrick, 140, 80);
        Transformation male8 = new Transformation(R.string.transformation_max_title, R.drawable.transformation_max, 90, 71);

        // all is built from firstEntries alone, so it contains just those three entries in index
        // order.
        all = AppUtils.listOf(firstEntries);
        // Shared instances: female3 and female5 appear in both the first and second groups, and
        // male4 in the fourth and fifth, so the same object sits in several lists.
        firstGroup = AppUtils.listOf(new Transformation[]{female4, female3, female5});
        secondGroup = AppUtils.listOf(new Transformation[]{female6, female5, female3});
        // The third to fifth groups use only the male entries, each list holding three in the
        // order given here.
        thirdGroup = AppUtils.listOf(new Transformation[]{male1, male2, male3});
        fourthGroup = AppUtils.listOf(new Transformation[]{male4, male5, male6});
        fifthGroup = AppUtils.listOf(new Transformation[]{male7, male8, male4});
    }
}
