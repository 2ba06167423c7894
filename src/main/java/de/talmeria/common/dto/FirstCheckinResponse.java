/*
 * Holds what comes back after a first check-in: account data, a message list, misc and training
 * data, calculated data and goal recommendations, all Gson-exposed. Like the request, it can be
 * built from a User and written back onto one, and it moves references only. Misc and training
 * data appear in both the request and the response, so when both writeValuesInUser methods run on
 * the same User, the later call decides those two blocks.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.AccountData;
import de.talmeria.common.data.user.CalculatedData;
import de.talmeria.common.data.user.GoalRecommendations;
import de.talmeria.common.data.user.Message;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.TrainData;

import java.util.List;

public class FirstCheckinResponse
{
    @Expose private AccountData accountData;
    /**
     * The list object is shared with whatever User it is read from or written to, not copied, so
     * changes to it show on both sides.
     */
    @Expose private List<Message> messageList;
    @Expose private MiscData miscData;
    @Expose private TrainData trainData;
    @Expose private CalculatedData calculatedData;
    @Expose private GoalRecommendations goalRecommendations;


    /**
     * Leaves every field null until it is set or deserialized.
     */
    public FirstCheckinResponse()
    {
    }


    public AccountData getAccountData()
    {
        return accountData;
    }


    public CalculatedData getCalculatedData()
    {
        return calculatedData;
    }


    public GoalRecommendations getGoalRecommendations()
    {
        return goalRecommendations;
    }


    public List<Message> getMessageList()
    {
        return messageList;
    }


    public MiscData getMiscData()
    {
        return miscData;
    }


    public TrainData getTrainData()
    {
        return trainData;
    }


    public void setAccountData(AccountData accountData)
    {
        this.accountData = accountData;
    }


    public void setCalculatedData(CalculatedData calculatedData)
    {
        this.calculatedData = calculatedData;
    }


    public void setGoalRecommendations(GoalRecommendations goalRecommendations)
    {
        this.goalRecommendations = goalRecommendations;
    }


    public void setMessageList(List<Message> messageList)
    {
        this.messageList = messageList;
    }


    public void setMiscData(MiscData miscData)
    {
        this.miscData = miscData;
    }


    public void setTrainData(TrainData trainData)
    {
        this.trainData = trainData;
    }


    @Override
    public String toString()
    {
        return "FirstCheckinResponse{" + "accountData=" + accountData + ", messageList=" + messageList + ", miscData="
                + miscData + ", trainData=" + trainData + ", calculatedData=" + calculatedData
                + ", goalRecommendations=" + goalRecommendations + '}';
    }


    /**
     * Replaces six User blocks with this response's references, and a null field here clears the
     * user's block. Identity fields such as email and password are not touched.
     */
    public void writeValuesInUser(User user)
    {
        user.setTrainData(trainData);
        user.setMiscData(miscData);
        user.setAccountdata(accountData);
        user.setMessageList(messageList);
        user.setCalculatedData(calculatedData);
        user.setGoalRecommendations(goalRecommendations);
    }


    public FirstCheckinResponse(AccountData accountData, List<Message> messageList, MiscData miscData,
                                TrainData trainData, CalculatedData calculatedData,
                                GoalRecommendations goalRecommendations)
    {
        this.accountData = accountData;
        this.messageList = messageList;
        this.miscData = miscData;
        this.trainData = trainData;
        this.calculatedData = calculatedData;
        this.goalRecommendations = goalRecommendations;
    }


    /**
     * Reads the same six blocks that writeValuesInUser writes, so a round trip through a User
     * keeps them. A null user throws NullPointerException.
     */
    public FirstCheckinResponse(User user)
    {
        accountData = user.getAccountdata();
        messageList = user.getMessageList();
        miscData = user.getMiscData();
        trainData = user.getTrainData();
        calculatedData = user.getCalculatedData();
        goalRecommendations = user.getGoalRecommendations();
    }
}
