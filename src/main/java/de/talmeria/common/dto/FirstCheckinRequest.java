/*
 * Carries a user's first check-in data as a Gson-serialized object: the email that identifies the
 * user, plus blocks for private data, measurements, old tracking data, misc data, current goal
 * details and training data. It can be filled from a User through the User constructor and applied
 * back onto a User through writeValuesInUser. Both move object references, not copies. Every field
 * is marked @Expose, which Gson honors when it is built to exclude unannotated fields.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.GoalDetail;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.Measurements;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.OldtrackingData;
import de.talmeria.common.data.user.PrivateData;
import de.talmeria.common.data.user.TrainData;

import java.util.List;

public class FirstCheckinRequest implements RequestWithUserID
{
    /**
     * Also serves as the user ID returned by getUserID.
     */
    @Expose private String email;
    @Expose private PrivateData privateData;
    @Expose private Measurements measurements;
    @Expose private OldtrackingData oldtrackingData;
    @Expose private MiscData miscData;
    @Expose private List<GoalDetail> currentGoalDetailList;
    @Expose private TrainData trainData;


    /**
     * Leaves every field null until setters or deserialization fill them.
     */
    public FirstCheckinRequest()
    {
    }


    public List<GoalDetail> getCurrentGoalDetailList()
    {
        return currentGoalDetailList;
    }


    public String getEmail()
    {
        return email;
    }


    public Measurements getMeasurements()
    {
        return measurements;
    }


    public MiscData getMiscData()
    {
        return miscData;
    }


    public OldtrackingData getOldtrackingData()
    {
        return oldtrackingData;
    }


    public PrivateData getPrivateData()
    {
        return privateData;
    }


    public TrainData getTrainData()
    {
        return trainData;
    }


    /**
     * Satisfies RequestWithUserID by returning the email, so any lookup by user ID keys on this
     * address.
     */
    @Override
    public String getUserID()
    {
        return email;
    }


    public void setCurrentGoalDetailList(List<GoalDetail> currentGoalDetailList)
    {
        this.currentGoalDetailList = currentGoalDetailList;
    }


    public void setEmail(String email)
    {
        this.email = email;
    }


    public void setMeasurements(Measurements measurements)
    {
        this.measurements = measurements;
    }


    public void setMiscData(MiscData miscData)
    {
        this.miscData = miscData;
    }


    public void setOldtrackingData(OldtrackingData oldtrackingData)
    {
        this.oldtrackingData = oldtrackingData;
    }


    public void setPrivateData(PrivateData privateData)
    {
        this.privateData = privateData;
    }


    public void setTrainData(TrainData trainData)
    {
        this.trainData = trainData;
    }


    @Override
    public String toString()
    {
        return "FirstCheckinRequest{" + "email='" + email + '\'' + ", privateData=" + privateData + ", measurements="
                + measurements + ", oldtrackingData=" + oldtrackingData + ", miscData=" + miscData
                + ", currentGoalDetailList=" + currentGoalDetailList + ", trainData=" + trainData + '}';
    }


    /**
     * Overwrites six User blocks with this request's references, null included, so a block missing
     * from the request clears the matching block on the user. The email is not written, so the
     * user's identity stays as it was, although the User constructor does read the email.
     */
    public void writeValuesInUser(User user)
    {
        user.setPrivateData(privateData);
        user.setMeasurements(measurements);
        user.setGoalDetailList(currentGoalDetailList);
        user.setOldtrackingData(oldtrackingData);
        user.setMiscData(miscData);
        user.setTrainData(trainData);
    }


    public FirstCheckinRequest(String email, PrivateData privateData, Measurements measurements,
                               OldtrackingData oldtrackingData, MiscData miscData,
                               List<GoalDetail> currentGoalDetailList, TrainData trainData)
    {
        this.email = email;
        this.privateData = privateData;
        this.measurements = measurements;
        this.oldtrackingData = oldtrackingData;
        this.miscData = miscData;
        this.currentGoalDetailList = currentGoalDetailList;
        this.trainData = trainData;
    }


    /**
     * Mirror of writeValuesInUser plus the email. Building from one User and writing onto another
     * transfers every block except the email, which is only read here. The user's getters are
     * called directly, so a null user throws NullPointerException.
     */
    public FirstCheckinRequest(User user)
    {
        email = user.getEmail();
        privateData = user.getPrivateData();
        measurements = user.getMeasurements();
        oldtrackingData = user.getOldtrackingData();
        miscData = user.getMiscData();
        currentGoalDetailList = user.getGoalDetailList();
        trainData = user.getTrainData();
    }
}
