/*
 * Gathers a user's account, personal, measurement, training, tracking, goal and message data into
 * one serializable object whose instance fields all carry the Gson Expose marker. Only the
 * no-argument constructor runs fillEmptyUser, which swaps each null part for an empty instance.
 * The other two constructors leave unfilled parts null, so callers reading parts from such objects
 * may need fillEmptyUser first. equals and hashCode cover the same fields, leaving out id. The
 * derived getters read from the parts: the BMR estimate takes weight and age from calculatedData
 * and height and gender from privateData, and the last-entry getters pick the final element of
 * lists held by miscData and trainData.
 */
package de.talmeria.common.data;

import com.bumptech.glide.e_2;
import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.AccountData;
import de.talmeria.common.data.user.AddtionalRecommendations;
import de.talmeria.common.data.user.CalculatedData;
import de.talmeria.common.data.user.GoalRecommendations;
import de.talmeria.common.data.user.Measurements;
import de.talmeria.common.data.user.Message;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.OldtrackingData;
import de.talmeria.common.data.user.PrivateData;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.user.miscdate.Macros;
import de.talmeria.common.data.user.privatedata.Gender;

import app.headers.BackwardCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class User implements Serializable {

    /**
     * id starts from this value: the byte -1 is widened to a long -1, so a fresh User has id -1
     * until setId is called.
     */
    public static byte LEER = -1;
    @Expose
    private int errorCode;
    @Expose
    private String preUserUUID = null;
    @Expose
    private long id = User.LEER;
    @Expose
    private boolean firstLogin = false;
    @Expose
    private AddtionalRecommendations addtionalRecommendations = null;

    @Expose
    private CalculatedData calculatedData = null;
    @Expose
    private GoalRecommendations goalRecommendations = null;
    @Expose
    private PrivateData privateData = null;
    @Expose
    private List<Message> messageList = null;
    @Expose
    private List<GoalDetail> goalDetailList = null;
    @Expose
    private Measurements measurements = null;
    @Expose
    private AccountData accountdata = null;
    @Expose
    private MiscData miscData = null;
    @Expose
    private OldtrackingData oldtrackingData = null;

    @Expose
    private TrainData trainData = null;

    /**
     * This is the only part created at declaration, so it is non-null after every constructor,
     * including the two that skip fillEmptyUser; setTestValues can still make it null.
     */
    @Expose
    private TestValues testValues  = new TestValues();

    @Expose
    private String email;
    @Expose
    private String password;

    public User() {
        super();
        // Every part is non-null right after this call, though setters can put nulls back later.
        fillEmptyUser();
    }

    /**
     * The result is cast to User, so a ClassCastException is thrown if anything else comes back.
     */
    public User deepClone() {
        return (User) e_2.i(this);
    }


    @Override
    public boolean equals(Object obj) {
        // Runs before every comparison, including the same-reference and null shortcuts below.
        BackwardCompat.logEqualityCheck(this,obj);
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a plain User.
        if (getClass() != obj.getClass())
            return false;
        // Each reference field below counts as equal when both sides are null or equals holds. id
        // is never compared, so two users that differ only in id are equal.
        User other = (User) obj;
        if (accountdata == null) {
            if (other.accountdata != null)
                return false;
        } else if (!accountdata.equals(other.accountdata))
            return false;
        if (addtionalRecommendations == null) {
            if (other.addtionalRecommendations != null)
                return false;
        } else if (!addtionalRecommendations.equals(other.addtionalRecommendations))
            return false;
        if (calculatedData == null) {
            if (other.calculatedData != null)
                return false;
        } else if (!calculatedData.equals(other.calculatedData))
            return false;
        if (email == null) {
            if (other.email != null)
                return false;
        } else if (!email.equals(other.email))
            return false;
        if (errorCode != other.errorCode)
            return false;
        if (firstLogin != other.firstLogin)
            return false;
        if (goalDetailList == null) {
            if (other.goalDetailList != null)
                return false;
        } else if (!goalDetailList.equals(other.goalDetailList))
            return false;
        if (goalRecommendations == null) {
            if (other.goalRecommendations != null)
                return false;
        } else if (!goalRecommendations.equals(other.goalRecommendations))
            return false;
        if (measurements == null) {
            if (other.measurements != null)
                return false;
        } else if (!measurements.equals(other.measurements))
            return false;
        if (messageList == null) {
            if (other.messageList != null)
                return false;
        } else if (!messageList.equals(other.messageList))
            return false;
        if (miscData == null) {
            if (other.miscData != null)
                return false;
        } else if (!miscData.equals(other.miscData))
            return false;
        if (oldtrackingData == null) {
            if (other.oldtrackingData != null)
                return false;
        } else if (!oldtrackingData.equals(other.oldtrackingData))
            return false;
        if (password == null) {
            if (other.password != null)
                return false;
        } else if (!password.equals(other.password))
            return false;
        if (preUserUUID == null) {
            if (other.preUserUUID != null)
                return false;
        } else if (!preUserUUID.equals(other.preUserUUID))
            return false;
        if (privateData == null) {
            if (other.privateData != null)
                return false;
        } else if (!privateData.equals(other.privateData))
            return false;
        if (testValues == null) {
            if (other.testValues != null)
                return false;
        } else if (!testValues.equals(other.testValues))
            return false;
        if (trainData == null) {
            if (other.trainData != null)
                return false;
        } else if (!trainData.equals(other.trainData))
            return false;
        return true;
    }


    /**
     * Only null parts are replaced with fresh empty instances; existing parts keep their contents,
     * so repeated calls change nothing more. email, password, preUserUUID, id and testValues are
     * not touched.
     */
    public void fillEmptyUser() {
        if (miscData == null)
            miscData = new MiscData();
        if (privateData == null)
            privateData = new PrivateData();
        if (measurements == null)
            measurements = new Measurements();
        if (trainData == null)
            trainData = new TrainData();
        if (oldtrackingData == null)
            oldtrackingData = new OldtrackingData();
        if (calculatedData == null)
            calculatedData = new CalculatedData();
        if (goalRecommendations == null)
            goalRecommendations = new GoalRecommendations();
        if (messageList == null)
            messageList = new ArrayList<Message>();
        if (addtionalRecommendations == null)
            addtionalRecommendations = new AddtionalRecommendations();
        if (goalDetailList == null)
            goalDetailList = new ArrayList<GoalDetail>();

        if (accountdata == null)
            accountdata = new AccountData();
        // A version number of zero or below is raised to 1, so afterwards it is at least 1; a
        // stored value of 3 stays 3.
        if(accountdata.getBackwardCompatibilityVersionID()<=0)
            accountdata.setBackwardCompatibilityVersionID(1);

        // This must come after the miscData null check above, which guarantees there is an object
        // to call it on.
        miscData.fillEmptyMiscData();



    }

    public void reorgMessages() {
    }

    public AccountData getAccountdata() {
        return accountdata;
    }

    public AddtionalRecommendations getAddtionalRecommendations() {
        return addtionalRecommendations;
    }

    public CalculatedData getCalculatedData() {
        return calculatedData;
    }

    /**
     * Returns the last list entry as the current one. With a null or empty list it first replaces
     * goalDetailList with a new one-element list, so this getter mutates the user: afterwards
     * getGoalDetailList returns that size-1 list instead of null or the old empty list.
     */
    public GoalDetail getCurrentGoalDetail() {
        if (goalDetailList != null && goalDetailList.size() > 0) {
            return goalDetailList.get(goalDetailList.size() - 1);
        } else {
            ArrayList<GoalDetail> defaultDetailValue = new ArrayList<GoalDetail>();
            // Default entry: both dates are the time of the call, the three float values are -1f,
            // both flags are true and the last argument is null.
            defaultDetailValue.add(new GoalDetail(new Date(), new Date(), -1f, -1f, true, true, -1f, null));
            goalDetailList = defaultDetailValue;
            return goalDetailList.get(goalDetailList.size() - 1);
        }
    }

    public String getEmail() {
        return email;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public List<GoalDetail> getGoalDetailList() {
        return goalDetailList;
    }

    public GoalRecommendations getGoalRecommendations() {
        return goalRecommendations;
    }

    public long getId() {
        return id;
    }

    public Measurements getMeasurements() {
        return measurements;
    }

    @Deprecated
    public List<Message> getMessageList() {
        return messageList;
    }

    public MiscData getMiscData() {
        return miscData;
    }

    public OldtrackingData getOldtrackingData() {
        return oldtrackingData;
    }

    public String getPassword() {
        return password;
    }

    public String getPreUserUUID() {
        return preUserUUID;
    }

    public PrivateData getPrivateData() {
        return privateData;
    }


    /**
     * Recreates testValues if setTestValues stored null, so this getter never returns null.
     */
    public TestValues getTestValues() {
        if (testValues == null) {
            testValues = new TestValues();
        }
        return testValues;
    }

    public TrainData getTrainData() {
        return trainData;
    }

    /** The training streaks, from the finished days of the plan (computed each time, not stored). */
    public de.talmeria.common.data.user.Gamification getGamification() {
        return new de.talmeria.common.data.user.Gamification(this);
    }

    public float ggetBMR() {
        // update runs before current weight and age are read, so the estimate uses whatever values
        // that update leaves; calculatedData and privateData must be non-null.
        getCalculatedData().update(this);

        float weightBasedPart;
        float heightBasedPart;
        float ageBasedPart;

        // Computes 10*weight + 6.25*height - 5*age, plus 5 for Gender.Male and -161 for every
        // other value, including a null gender.
        if (getPrivateData().getGender() == Gender.Male) {
            weightBasedPart = 10.0f * getCalculatedData().getCurrentWeight() + 5f;
            heightBasedPart = 6.25f * getPrivateData().getHeight();
            ageBasedPart = 5f * getCalculatedData().getAge();
        } else {
            weightBasedPart = 10.0f * getCalculatedData().getCurrentWeight() + -161f;
            heightBasedPart = 6.25f * getPrivateData().getHeight();
            ageBasedPart = 5f * getCalculatedData().getAge();
        }

        // Example: weight 80, height 180, age 30 gives 805 + 1125 - 150 = 1780 for Male, and 639 +
        // 1125 - 150 = 1614 otherwise.
        float bmr = weightBasedPart + heightBasedPart - ageBasedPart;

        return bmr;

    }

    public Float ggetLastGWG() {
        // Reads the weight of the last entry in miscData's goal weight gain list; needs miscData
        // non-null and that list non-empty, because an empty list gives index -1.
        return miscData.getGoalWeightGain().get(miscData.getGoalWeightGain().size() - 1).getWeight();

    }

    public Macros ggetLastGoalMacros() {
        // Same pattern as ggetLastGWG, applied to goal macros: the last entry wins, and an empty
        // list gives index -1.
        return miscData.getGoalMacros().get(miscData.getGoalMacros().size() - 1).getMacros();
    }

    public TrainingWeek ggetLastTW() {
        // Unlike the two getters above, an empty training plan yields null rather than reaching
        // get with index -1; trainData must still be non-null.
        int pos = trainData.getTrainingPlan().size() - 1;
        if (pos >= 0) {
            return trainData.getTrainingPlan().get(pos);
        } else {
            return null;

        }
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, with id left out, so equal users hash
        // alike. Null fields add 0 and firstLogin adds 1231 or 1237, the values Boolean.hashCode
        // uses.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((accountdata == null) ? 0 : accountdata.hashCode());
        result = prime * result + ((addtionalRecommendations == null) ? 0 : addtionalRecommendations.hashCode());
        result = prime * result + ((calculatedData == null) ? 0 : calculatedData.hashCode());
        result = prime * result + ((email == null) ? 0 : email.hashCode());
        result = prime * result + errorCode;
        result = prime * result + (firstLogin ? 1231 : 1237);
        result = prime * result + ((goalDetailList == null) ? 0 : goalDetailList.hashCode());
        result = prime * result + ((goalRecommendations == null) ? 0 : goalRecommendations.hashCode());
        result = prime * result + ((measurements == null) ? 0 : measurements.hashCode());
        result = prime * result + ((messageList == null) ? 0 : messageList.hashCode());
        result = prime * result + ((miscData == null) ? 0 : miscData.hashCode());
        result = prime * result + ((oldtrackingData == null) ? 0 : oldtrackingData.hashCode());
        result = prime * result + ((password == null) ? 0 : password.hashCode());
        result = prime * result + ((preUserUUID == null) ? 0 : preUserUUID.hashCode());
        result = prime * result + ((privateData == null) ? 0 : privateData.hashCode());
        result = prime * result + ((testValues == null) ? 0 : testValues.hashCode());
        result = prime * result + ((trainData == null) ? 0 : trainData.hashCode());
        return result;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setAccountdata(AccountData accountdata) {
        this.accountdata = accountdata;
    }

    public void setAddtionalRecommendations(AddtionalRecommendations addtionalRecommendations) {
        this.addtionalRecommendations = addtionalRecommendations;
    }

    public void setCalculatedData(CalculatedData calculatedData) {
        this.calculatedData = calculatedData;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    /**
     * Accepts null; on its next call getCurrentGoalDetail replaces a null or empty list with a
     * one-entry default list.
     */
    public void setGoalDetailList(List<GoalDetail> goalDetailList) {
        this.goalDetailList = goalDetailList;
    }

    public void setGoalRecommendations(GoalRecommendations goalRecommendations) {
        this.goalRecommendations = goalRecommendations;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMeasurements(Measurements measurements) {
        this.measurements = measurements;
    }

    @Deprecated
    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
    }

    public void setMiscData(MiscData miscData) {
        this.miscData = miscData;
    }

    public void setOldtrackingData(OldtrackingData oldtrackingData) {
        this.oldtrackingData = oldtrackingData;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPreUserUUID(String preUserUUID) {
        this.preUserUUID = preUserUUID;
    }

    public void setPrivateData(PrivateData privateData) {
        this.privateData = privateData;
    }

    /**
     * A null stored here is replaced on the next getTestValues call, but equals and hashCode see
     * it as null until then.
     */
    public void setTestValues(TestValues testValues) {
        this.testValues = testValues;
    }

    public void setTrainData(TrainData trainData) {
        this.trainData = trainData;
    }

    @Override
    public String toString() {
        // The password text is never printed: a set password shows as *** and an unset one as
        // null. id is not included.
        return "User [preUserUUID=" + preUserUUID + ", firstLogin=" + firstLogin + ", email=" + email + ", errorCode=" + errorCode + ", password=" + (password == null ? null : "***") + ", addtionalRecommendations=" + addtionalRecommendations + ", calculatedData=" + calculatedData + ", goalRecommendations=" + goalRecommendations + ", privateData=" + privateData + ", messageList=" + messageList + ", goalDetailList=" + goalDetailList + ", measurements=" + measurements + ", accountdata=" + accountdata + ", miscData=" + miscData + ", oldtrackingData=" + oldtrackingData + ", trainData=" + trainData + ", testValues=" + testValues + "]";
    }

    /**
     * Leaves every part except testValues null and does not call fillEmptyUser; firstLogin starts
     * true here, while the other constructors keep it false.
     */
    public User(String email, String password) {
        super();
        this.email = email;
        this.password = password;
        firstLogin = true;

    }

    /**
     * Takes most parts directly and keeps nulls as given. goalDetailList, email, password and
     * preUserUUID are not parameters and stay null, and fillEmptyUser is not called.
     */
    public User(MiscData miscData, PrivateData privateData, Measurements measurements, TrainData trainData, OldtrackingData oldtrackingData, CalculatedData calculatedData, GoalRecommendations goalRecommendations, ArrayList<Message> messageList, AddtionalRecommendations addtionalRecommendations, AccountData accountdata) {
        super();
        this.miscData = miscData;
        this.privateData = privateData;
        this.measurements = measurements;
        this.trainData = trainData;
        this.oldtrackingData = oldtrackingData;
        this.calculatedData = calculatedData;
        this.goalRecommendations = goalRecommendations;
        this.messageList = messageList;
        this.addtionalRecommendations = addtionalRecommendations;
        this.accountdata = accountdata;
    }

}
