/*
 * Fills an exercise card view with a formatted title, the exercise's end-position photo and the
 * image of its primary muscle. setExerciseImageByIndex returns early for a negative index;
 * otherwise it takes the catalog entry and passes it to bindExerciseCard. Both images load through
 * Glide. Drawable names become resource ids through getIdentifier, which yields 0 for an unknown
 * name. The muscle drawable depends on the gender of the current user held by AppTaskHandler.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.common.ExerciseCatalogs;
import app.core.AppTaskHandler;
import format.ExerciseTitleFormatter;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.mfc.R;

public abstract class ExerciseImages {
	public static void setExerciseImageByIndex(int exNum, View v) {
		if(exNum<0)return;
        ExerciseCatalogEntry entry = ExerciseCatalogs.currentCatalog().get(exNum);

        bindExerciseCard(entry, v);
    }

    public static void bindExerciseCard(ExerciseCatalogEntry ex, View v) {
        TextView exTv = v.findViewById(R.id.texCardTitle);
        ImageView exImage = v.findViewById(R.id.exImage);
				ImageView muscleImage = v.findViewById(R.id.exMuscleImage);

        exTv.setText(ExerciseTitleFormatter.exerciseTitleSpan(ex.getNewID(), exTv.getContext()));
        exTv.setLineSpacing(0, 1.2f);

        // the image of the movement's end position is shown
        int newID = ex.getNewID();
        Edge edge = Edge.END;
        RequestManager requestManager = Glide.with(exImage.getContext());
        Resources resources = exImage.getContext().getResources();
        // The photo entry is fetched again using the card's new id, so that id must also be a
        // valid index into the current catalog.
        ExerciseCatalogEntry imageEntry = ExerciseCatalogs.currentCatalog().get(newID);
        requestManager.load(resources.getIdentifier(edge == Edge.START ? imageEntry.getFormImageStartCorrect()
                : imageEntry.getFormImageEndCorrect(), "drawable", "de.pelnomex.tim.mfc")).into(exImage);
		loadMuscleImage(ex.getPrimaryMover(), muscleImage);
	}

	public static int getMuscleImageResId(Context context, Muscle muscle) {
		// Only Gender.Male gets the _male suffix; every other value falls back to _female.
		String gender = ((User) AppTaskHandler.getInstance().second).getPrivateData().getGender().equals(Gender.Male) ? "_male" : "_female";
		// Built from the muscle's string form and then lowercased: CHEST for a male user becomes
		// muscle_chest_male.
		String path = "muscle_" + muscle + gender;

		return context.getResources().getIdentifier(
				path.toLowerCase(),
				"drawable",
				context.getPackageName()
		);
	}

	public static void loadMuscleImage(Muscle muscle, ImageView imageView) {

		int resId = getMuscleImageResId(imageView.getContext(), muscle);

		Glide.with(imageView.getContext())
				.load(resId)
				.into(imageView);
	}
}
