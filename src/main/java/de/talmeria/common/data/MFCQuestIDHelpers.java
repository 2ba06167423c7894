/*
 * Builds question-ID tables for the onboarding questionnaire funnel. The funnel's groups come back
 * as lists, a one-entry UNKNOWN row is put in front, and the result is copied into a jagged array.
 * questsThatNeedAnswers runs a synthetic user through this path and flattens what it gets back.
 */
package de.talmeria.common.data;

import questionnaire.QuestionSource;
import app.questionnaire.QuestCategory;
import app.questionnaire.QuestionnaireFilter;
import app.questionnaire.QuestAnswerType;

import java.util.ArrayList;
import java.util.List;

public class MFCQuestIDHelpers {

	public static QuestAnswerType[][] getCurrentQuestIDs(User user, QuestCategory currentCategory){		
		ArrayList<List<QuestAnswerType>> ids = new ArrayList<List<QuestAnswerType>>();
		ArrayList<QuestAnswerType> unknown = new ArrayList<QuestAnswerType>();
		unknown.add(QuestAnswerType.UNKNOWN);
		ids.addAll(getFunnel().getQuestIDs(user,currentCategory));
		// Inserting at index 0 shifts every funnel group down one row, so group k ends up at
		// out[k+1].
		ids.add(0, unknown);
		return buildNestedArray(ids);
	}

	/**
	 * The user argument is not used; the count comes from the funnel alone.
	 */
	public static int getNumberOfKats(User user) {
		return getFunnel().getNumberOfCategories();
	}
	
	/**
	 * Helper method to convert lists of lists to 
	 * two dimensional arrays
	 * 
	 * @param ids List of QuestAnswerType lists
	 * @return 2d array
	 */
	private static QuestAnswerType[][] buildNestedArray(List<List<QuestAnswerType>> ids) {
		QuestAnswerType[][] out = new QuestAnswerType[ids.size()][];
		for(int i=0;i<ids.size();i++){
			
			List<QuestAnswerType> list = ids.get(i);
			QuestAnswerType[] inner = new QuestAnswerType[list.size()];
			for(int j=0;j<list.size();j++){
				inner[j] = list.get(j);
			}
			out[i] = inner;
		}
		return out;
	}

	private static QuestionSource getFunnel() {
		return QuestionnaireFilter.onboarding;
	}
	
	public static ArrayList<QuestAnswerType> questsThatNeedAnswers(){
		User u = new User();
		u.fillEmptyUser();
		
		// Mark the user as having tracked before and wanting to track macros
		u.getTrainData().setTrackedBefore(true);
		u.getMiscData().setTrackedNutBefore(true);
		u.getMiscData().setWantsToTrackMacros(true);
		
		QuestAnswerType[][] questions = getCurrentQuestIDs(u, QuestCategory.RUEKO);
		ArrayList<QuestAnswerType> ret = new ArrayList<QuestAnswerType>();
		
		// Flattens the rows in order and skips every UNKNOWN entry, the padding row included. For
		// example, [[UNKNOWN],[A,B],[C]] becomes [A,B,C].
		for (int i = 0; i < questions.length; i++)
			for (int j = 0; j < questions[i].length; j++)
				if(questions[i][j]!=QuestAnswerType.UNKNOWN)
					ret.add(questions[i][j]);
		
		return ret;
	}

}
