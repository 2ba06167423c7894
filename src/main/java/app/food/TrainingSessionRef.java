package app.food;

import de.talmeria.common.data.food.BtFood;
import de.talmeria.common.data.food.BtFoodType;

import java.util.ArrayList;

/** Builds the entries of the fixed food list (DatenbankDummy.generateBtFoodsAll). */
public final class TrainingSessionRef {
    private TrainingSessionRef() {}

    /** Appends a new BtFood to list. */
    public static void addBtFood(String name, int amount, BtFoodType type, String pic, ArrayList<BtFood> list) {
        list.add(new BtFood(name, amount, type, pic));
    }
}
