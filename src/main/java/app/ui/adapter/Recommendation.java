/*
 * Builds one recommendation row from a type number 1 to 14 and a user. Each type gets a localized
 * title and a range text, made from the user's additional recommendations rounded to a per-type
 * step with a unit. Each type also gets a linked article looked up by id, which
 * RecommendationViewHolder opens on tap. Any other type gets an "unknown" title and range.
 */
package app.ui.adapter;

import android.content.Context;

import de.talmeria.common.data.Article;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.AddtionalRecommendations;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

public final class Recommendation {

    public final String title;
    public final String range;
    public final Article article;

    public final int type;
    public Recommendation(int type, User userObj) {
        this.type = type;
        // AppController.appContext must be set before any Recommendation is built.
        Context context = AppController.appContext;
        // userObj must be non-null even for unknown types; for types 1 to 14 the returned
        // recommendations must be non-null too.
        AddtionalRecommendations recommendations = userObj.getAddtionalRecommendations();

        switch (type) {
            case 1: {
                title = context.getString(R.string.rec_fruits);
                // Example: bounds 137 and 263 with step 20 round to 140 and 260.
                range = formatRange(recommendations.getLowerFruit(), recommendations.getUpperFruit(), context.getString(R.string.g), 20f);
                article = UiHelper.findArticleById(24);
                break;
            }
            case 2: {
                title = context.getString(R.string.rec_vegetables);
                range = formatRange(recommendations.getLowerVeggies(), recommendations.getUpperVeggies(), context.getString(R.string.g), 20f);
                article = UiHelper.findArticleById(24);
                break;
            }
            case 3: {
                title = context.getString(R.string.rec_water);
                range = formatRange(recommendations.getLowerWater(), recommendations.getUpperWater(), context.getString(R.string.liter), 0.1f);
                article = UiHelper.findArticleById(11);
                break;
            }
            case 4: {
                title = context.getString(R.string.rec_dietaryFiber);
                range = formatRange(recommendations.getLowerFiber(), recommendations.getUpperFiber(), context.getString(R.string.g), 5f);
                article = UiHelper.findArticleById(10);
                break;
            }
            case 5: {
                title = context.getString(R.string.rec_protPerMeal);
                range = formatRange(recommendations.getLowerProteinPerMeal(), recommendations.getUpperProteinPerMeal(), context.getString(R.string.g), 5f);
                article = UiHelper.findArticleById(33);
                break;
            }
            case 6: {
                title = context.getString(R.string.rec_carbsBeforeTraining);
                range = formatRange(recommendations.getLowerCarbPreWO(), recommendations.getUpperCarbPreWO(), context.getString(R.string.g), 5f);
                article = UiHelper.findArticleById(33);
                break;
            }
            case 7: {
                title = context.getString(R.string.rec_sleep);
                // Sleep bounds round to half-hour steps, so 7.3 becomes 7.5.
                range = formatRange(recommendations.getSleepLower(), recommendations.getSleepUpper(), context.getString(R.string.h), 0.5f);
                article = UiHelper.findArticleById(45);
                break;
            }
            case 8: {
                title = context.getString(R.string.rec_additionalWater);
                // This type has a single value, so the range is built as that value ±0.2; for
                // example, 0.5 gives bounds 0.3 and 0.7 before rounding to 0.1.
                range = formatRange(recommendations.getAddtionalWaterOnTrainingDays() - 0.2f, recommendations.getAddtionalWaterOnTrainingDays() + 0.2f, context.getString(R.string.liter), 0.1f);
                article = UiHelper.findArticleById(11);
                break;
            }
            case 9: {
                title = context.getString(R.string.rec_creatine);
                range = formatRange(recommendations.getLowerCreatin(), recommendations.getUpperCreatin(), context.getString(R.string.g), 0.1f);
                article = UiHelper.findArticleById(46);
                break;
            }
            case 10: {
                title = context.getString(R.string.rec_caffeine);
                range = formatRange(recommendations.getLowerCaffein(), recommendations.getUpperCaffein(), context.getString(R.string.mg), 50f);
                article = UiHelper.findArticleById(49);
                break;
            }
            case 11: {
                title = context.getString(R.string.rec_vitaminD);
                range = formatRange(recommendations.getLowerVitD(), recommendations.getUpperVitD(), context.getString(R.string.iu), 500f);
                article = UiHelper.findArticleById(53);
                break;
            }
            case 12: {
                title = context.getString(R.string.rec_magnesium);
                range = formatRange(recommendations.getLowerMagnesium(), recommendations.getUpperMagnesium(), context.getString(R.string.mg), 50f);
                article = UiHelper.findArticleById(51);
                break;
            }
            case 13: {
                title = context.getString(R.string.rec_zinc);
                range = formatRange(recommendations.getLowerZinc(), recommendations.getUpperZinc(), context.getString(R.string.mg), 5f);
                article = UiHelper.findArticleById(52);
                break;
            }
            case 14: {
                {
                    String title1 = context.getString(R.string.rec_fats_fishOil);
                    try {
                        // Any exception from this chain, such as a missing part, leaves the
                        // fish-oil title in place.
                        boolean isVegetarian = userObj.getMiscData().getmReq().getUserMealPreferences().isVegetarian();
                        if (isVegetarian || userObj.getMiscData().getmReq().getUserMealPreferences().isVegan()) {
                            title1 = context.getString(R.string.rec_fats_omega3);
                        }
                    } catch (Exception ignored) {
                    }
                    title = title1;
                    range = formatRange(recommendations.getLowerFishOil(), recommendations.getUpperFishOil(), context.getString(R.string.g), 1f);
                    article = UiHelper.findArticleById(50);
                }
                break;
            }
            default: {
                title = context.getString(R.string.unknown);
                range = context.getString(R.string.unknown);
                article = UiHelper.findArticleById(3);
                break;
            }
        }

    }



    /**
     * Produces "min unit - max unit" with no space between number and unit. Both bounds are boxed
     * and unbox on use, so null bounds throw.
     */
    public static String formatRange(Float min, Float max, String unit, Float stepSize) {
        return roundToStep(min, stepSize) + unit + " - " + roundToStep(max, stepSize) + unit;
    }

    public static String roundToStep(float value, float step) {
        // Rounds to the nearest multiple of step, and then to two decimals to drop float noise.
        // Example: 2.345 with step 0.1 gives 23.45, which rounds to 23, so about 2.3, and then
        // exactly 2.3 after the two-decimal rounding.
        float result = Math.round(value / step) * step;
        {
            result = (float) Math.round((result) * 100) / 100;
            final float value2 = result;
            Float floatRes = result;
            // Whole results print without ".0", so 140.0 becomes "140", while 2.3 stays "2.3".
            if (value2 == Math.round(value2))
                return String.valueOf(Math.round(value2));
            return String.valueOf(floatRes);
        }
    }
}
