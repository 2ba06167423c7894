/*
 * Holds a user's account state as a sub-object of a User: account type, payment flag and source,
 * login history, plan-change dates, subscription and pending flags, device identifiers and
 * consent. Only fields marked @Expose take part in Gson output; the transient day length is
 * rebuilt on Java deserialization by readObject. Two helpers convert between calendar dates and
 * day numbers counted from the first login in UTC, and both fall back to the current time when no
 * first login is stored. Plan-change getters fall back to the first login and may write it back,
 * so reading them can change equals and hashCode. Access checks combine the payment source, the
 * paid flag and the subscription status.
 */
package de.talmeria.common.data.user;

import com.bumptech.glide.e_2;
import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.exercise.PersonalRecordListType;
import de.talmeria.common.data.user.accountdata.AccountType;
import de.talmeria.common.data.user.accountdata.Paid;

import app.headers.DateUtils;
import app.headers.BackwardCompat;

import app.common.MiscUtils;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.logging.Level;

public class AccountData extends AbstractUserSubObject {

    /**
     * Primitive, so it reads false when the JSON lacks it, the same as an explicit false.
     */
    @Expose
    boolean fromWebfunnel = false;

    /**
     * stores the type of the tracked set for pr record keeping
     */
    @Expose
    PersonalRecordListType personalRecordListType = null;

    @Expose
    private AccountType accountType;
    /**
     * is the user paid?
     */
    @Expose
    private Paid paid;
    /**
     * when was the first login date
     */
    @Expose
    private Date firstLogin;
    /**
     * when was the last login date
     */
    @Expose
    @Deprecated
    private Date lastLogin;
    /**
     * how many logins in total
     */
    @Expose
    private long loginCounter;
    /**
     * Nullable; testDiyAccess checks for null before unboxing, and only the value 1 together with
     * Paid.Yes grants access there.
     */
    @Expose
    private Integer paymentSourceID;
    private transient long msperday = 1000l * 60l * 60l * 24l;

    /**
     * A copy read back by Java serialization (User.deepClone) skips field initializers, so the
     * day length is set again here; without it the copy holds 0 and never equals its original.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        // The default read must run first so every non-transient field is filled from the stream
        // before the transient one is set by hand.
        in.defaultReadObject();
        msperday = 1000l * 60l * 60l * 24l;
    }
    /**
     * last time nutrition plan was overwritten
     */
    @Expose
    private Date lastNutPlanChange;
    /**
     * last training plan change
     */
    @Expose
    private Date lastTrainPlanChange;

    @Expose
    private Date aspSubscriptionEnd;
    @Expose
    private Date aspSubscriptionStart;
    /**
     * Boxed Boolean, so null (never set) stays distinct from false; equals and hashCode treat null
     * and false as different values.
     */
    @Expose
    private Boolean aspBlockingpending;
    @Expose
    private Boolean aspPayingpending;
    @Expose
    private String payingGoogleAcc;

    @Expose
    private String lastLoginOS;

    /**
     * Plain ints default to 0 when absent from the JSON, so 0 cannot be told apart from "never
     * set".
     */
    @Expose
    private int userObjVersionID;

    /**
     * userobjekt für IOS gespeichert mit dieser Version
     */
    @Expose
    private int userObjVersionIDios;

    @Expose
    private int backwardCompatibilityVersionID;

    /**
     * Starts as an empty list so ggetLastNutPlanChange finds no entries rather than null;
     * setNutPlanAdaptions or a JSON null can still make it null, and that getter handles both.
     */
    @Expose
    private ArrayList<Date> nutPlanAdaptions = new ArrayList<>();

    @Expose
    private boolean questionaireFilled;

    /**
     * last date (day) when android app showed rating popup
     */
    @Expose
    private Date lastAndroidFeedbackPopupShownDate;

    /**
     * last date (day) when IOS app showed rating popup
     */
    @Expose
    private Date lastIOSFeedbackPopupShownDate;

    @Expose
    private String gaid;
    @Expose
    private String idfa;
    /**
     * Still part of equals, hashCode and toString despite the deprecation, so changing it changes
     * object identity.
     */
    @Expose
    @Deprecated
    private String afid;
    @Expose
    private String os;
    @Expose
    private String att;
    /**
     * Device subscription status from Revenue Cat (a value above 0 means there is a subscription)
     */
    @Expose
    private int subscriptionStatusProvidedByRevenueCat;
    /**
     * user information - want to receive newsletters etc.
     */
    @Expose
    private Boolean emailConsent;

    /**
     * Leaves every field at its initializer: nutPlanAdaptions empty, msperday set, all boxed and
     * reference fields null.
     */
    public AccountData() {
        super();
    }

    /**
     * Sets only these five fields; every other field keeps its default, exactly as with the no-arg
     * constructor.
     */
    public AccountData(final AccountType accountType, final Paid paid, final Date firstLogin, final Date lastLogin, final long loginCounter) {
        super();
        this.accountType = accountType;
        this.paid = paid;
        this.firstLogin = firstLogin;
        this.lastLogin = lastLogin;
        this.loginCounter = loginCounter;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain AccountData even with identical fields.
        if (!(o != null && getClass() == o.getClass())) {
            return false;
        }
        // Fields held in AbstractUserSubObject must match too; hashCode mixes in super.hashCode
        // for the same reason.
        if (!super.equals(o)) {
            return false;
        }
        final AccountData that = (AccountData) o;
        // Primitives and the enum-like types are compared with ==, while nullable dates, strings,
        // Booleans and the list use Objects.equals, so two nulls count as equal. The list compares
        // element by element in order.
        return fromWebfunnel == that.fromWebfunnel && loginCounter == that.loginCounter && msperday == that.msperday && userObjVersionID == that.userObjVersionID && userObjVersionIDios == that.userObjVersionIDios && backwardCompatibilityVersionID == that.backwardCompatibilityVersionID && questionaireFilled == that.questionaireFilled && subscriptionStatusProvidedByRevenueCat == that.subscriptionStatusProvidedByRevenueCat && personalRecordListType == that.personalRecordListType && accountType == that.accountType && paid == that.paid && Objects.equals(firstLogin, that.firstLogin) && Objects.equals(lastLogin, that.lastLogin) && Objects.equals(paymentSourceID, that.paymentSourceID) && Objects.equals(lastNutPlanChange, that.lastNutPlanChange) && Objects.equals(lastTrainPlanChange, that.lastTrainPlanChange) && Objects.equals(aspSubscriptionEnd, that.aspSubscriptionEnd) && Objects.equals(aspSubscriptionStart, that.aspSubscriptionStart) && Objects.equals(aspBlockingpending, that.aspBlockingpending) && Objects.equals(aspPayingpending, that.aspPayingpending) && Objects.equals(payingGoogleAcc, that.payingGoogleAcc) && Objects.equals(lastLoginOS, that.lastLoginOS) && Objects.equals(nutPlanAdaptions, that.nutPlanAdaptions) && Objects.equals(lastAndroidFeedbackPopupShownDate, that.lastAndroidFeedbackPopupShownDate) && Objects.equals(lastIOSFeedbackPopupShownDate, that.lastIOSFeedbackPopupShownDate) && Objects.equals(gaid, that.gaid) && Objects.equals(idfa, that.idfa) && Objects.equals(afid, that.afid) && Objects.equals(os, that.os) && Objects.equals(att, that.att) && Objects.equals(emailConsent, that.emailConsent);
    }

    public AccountType getAccountType() {
        return this.accountType;
    }

    public String getAfid() {
        return this.afid;
    }

    public Boolean getAspBlockingpending() {
        return this.aspBlockingpending;
    }

    public Boolean getAspPayingpending() {
        return this.aspPayingpending;
    }

    public Date getAspSubscriptionEnd() {
        return this.aspSubscriptionEnd;
    }

    public Date getAspSubscriptionStart() {
        return this.aspSubscriptionStart;
    }

    public String getAtt() {
        return this.att;
    }

    public int getBackwardCompatibilityVersionID() {
        return this.backwardCompatibilityVersionID;
    }

    /**
     * The first login is cut to the start of its UTC day, and dayID is passed unchanged as the day
     * offset to DateUtils.addDays in UTC. With no first login, today's UTC start of day is the
     * base, so the result drifts from call to call.
     */
    public Date getDateFromDayID(final int dayID) {
        final Date firstLogin = this.getFirstLogin();
        final ZoneId utc = DateUtils.UTC;
        return DateUtils.addDays(BackwardCompat.startOfDay(firstLogin == null ? new Date() : firstLogin, utc), dayID, utc);
    }

    /**
     * With no first login it logs at INFO through e_2.z and counts from the current moment. Unlike
     * getDateFromDayID, it does not cut the start to the start of its day before calling
     * daysBetween.
     */
    public int getDayIDFromDate(final Date date) {
        Date startdate;
        if (this.getFirstLogin() == null) {
            e_2.z(Level.INFO, "getDayIDFromDate STARTDATE WAR NULL!");
            startdate = new Date();
        } else {
            // Passes a copy so daysBetween gets a separate Date object and cannot change the
            // stored first login. The long result is narrowed to int on return.
            startdate = new Date(this.getFirstLogin().getTime());
        }

        return (int) BackwardCompat.daysBetween(date, startdate, DateUtils.UTC);
    }

    public Boolean getEmailConsent() {
        return this.emailConsent;
    }

    public Date getFirstLogin() {
        return this.firstLogin;
    }

    public String getGaid() {
        return this.gaid;
    }

    public String getIdfa() {
        return this.idfa;
    }

    public Date getLastAndroidFeedbackPopupShownDate() {
        return this.lastAndroidFeedbackPopupShownDate;
    }

    public Date getLastIOSFeedbackPopupShownDate() {
        return this.lastIOSFeedbackPopupShownDate;
    }

    public Date getLastLogin() {
        return this.lastLogin;
    }

    public String getLastLoginOS() {
        return this.lastLoginOS;
    }

    /**
     * Not a pure getter: when unset, it copies firstLogin into the field, so equals, hashCode and
     * later serialization change after the first read. If firstLogin is also null, it returns null
     * and stores nothing new.
     */
    public Date getLastNutPlanChange() {
        if (this.lastNutPlanChange == null) {
            this.lastNutPlanChange = this.firstLogin;
        }
        return this.lastNutPlanChange;
    }

    /**
     * Same lazy fallback as getLastNutPlanChange: a null field takes the first-login date on first
     * read and keeps it.
     */
    public Date getLastTrainPlanChange() {
        if (this.lastTrainPlanChange == null) {
            this.lastTrainPlanChange = this.firstLogin;
        }
        return this.lastTrainPlanChange;
    }

    public long getLoginCounter() {
        return this.loginCounter;
    }

    public long getMsperday() {
        return this.msperday;
    }

    /**
     * Returns the live list, so changes made by the caller change this object and its equality.
     */
    public ArrayList<Date> getNutPlanAdaptions() {
        return this.nutPlanAdaptions;
    }

    public String getOs() {
        return this.os;
    }

    public Paid getPaid() {
        return this.paid;
    }

    public String getPayingGoogleAcc() {
        return this.payingGoogleAcc;
    }

    public Integer getPaymentSourceID() {
        return this.paymentSourceID;
    }

    public PersonalRecordListType getPersonalRecordListType() {
        return this.personalRecordListType;
    }

    public int getSubscriptionStatusProvidedByRevenueCat() {
        return this.subscriptionStatusProvidedByRevenueCat;
    }

    public int getUserObjVersionID() {
        return this.userObjVersionID;
    }

    public int getUserObjVersionIDios() {
        return this.userObjVersionIDios;
    }

    /**
     * Unlike getLastNutPlanChange, this reads only nutPlanAdaptions and never writes a field. A
     * null or empty list yields firstLogin, otherwise the entry MiscUtils.getFromEnd picks with
     * offset 1.
     */
    public Date ggetLastNutPlanChange() {
        if (this.nutPlanAdaptions == null || this.nutPlanAdaptions.size() == 0) {
            return this.firstLogin;
        }
        return MiscUtils.getFromEnd(this.nutPlanAdaptions, 1);
    }

    /**
     * True when testDiyAccess passes or the stored subscription status is above 0. For example,
     * status 2 with paymentSourceID null gives true, and status 0 with paymentSourceID 1 and
     * Paid.Yes also gives true. The boxed result is never null.
     */
    public Boolean ggetSubscriptionStatusRCFI(User u) {
        return this.testDiyAccess() || this.subscriptionStatusProvidedByRevenueCat > 0;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, plus the superclass hash, which keeps the two
        // consistent. Mutating any of them while the object sits in a hash set or map breaks
        // lookup.
        return Objects.hash(super.hashCode(), fromWebfunnel, personalRecordListType, accountType, paid, firstLogin, lastLogin, loginCounter, paymentSourceID, msperday, lastNutPlanChange, lastTrainPlanChange, aspSubscriptionEnd, aspSubscriptionStart, aspBlockingpending, aspPayingpending, payingGoogleAcc, lastLoginOS, userObjVersionID, userObjVersionIDios, backwardCompatibilityVersionID, nutPlanAdaptions, questionaireFilled, lastAndroidFeedbackPopupShownDate, lastIOSFeedbackPopupShownDate, gaid, idfa, afid, os, att, subscriptionStatusProvidedByRevenueCat, emailConsent);
    }

    public boolean isFromWebfunnel() {
        return this.fromWebfunnel;
    }

    public boolean isQuestionaireFilled() {
        return this.questionaireFilled;
    }

    public void setAccountType(final AccountType accountType) {
        this.accountType = accountType;
    }

    public void setAfid(final String afid) {
        this.afid = afid;
    }

    public void setAspBlockingpending(final Boolean aspBlockingpending) {
        this.aspBlockingpending = aspBlockingpending;
    }

    public void setAspPayingpending(final Boolean aspPayingpending) {
        this.aspPayingpending = aspPayingpending;
    }

    public void setAspSubscriptionEnd(final Date aspSubscriptionEnd) {
        this.aspSubscriptionEnd = aspSubscriptionEnd;
    }

    public void setAspSubscriptionStart(final Date aspSubscriptionStart) {
        this.aspSubscriptionStart = aspSubscriptionStart;
    }

    public void setAtt(final String att) {
        this.att = att;
    }

    public void setBackwardCompatibilityVersionID(final int backwardCompatibilityVersionID) {
        this.backwardCompatibilityVersionID = backwardCompatibilityVersionID;
    }

    public void setEmailConsent(final Boolean emailConsent) {
        this.emailConsent = emailConsent;
    }

    public void setFirstLogin(final Date firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setFromWebfunnel(final boolean fromWebfunnel) {
        this.fromWebfunnel = fromWebfunnel;
    }

    public void setGaid(final String gaid) {
        this.gaid = gaid;
    }

    public void setIdfa(final String idfa) {
        this.idfa = idfa;
    }

    public void setLastAndroidFeedbackPopupShownDate(final Date lastAndroidFeedbackPopupShownDate) {
        this.lastAndroidFeedbackPopupShownDate = lastAndroidFeedbackPopupShownDate;
    }

    public void setLastIOSFeedbackPopupShownDate(final Date lastIOSFeedbackPopupShownDate) {
        this.lastIOSFeedbackPopupShownDate = lastIOSFeedbackPopupShownDate;
    }

    public void setLastLogin(final Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    public void setLastLoginOS(final String lastLoginOS) {
        this.lastLoginOS = lastLoginOS;
    }

    public void setLastNutPlanChange(final Date lastNutPlanChange) {
        this.lastNutPlanChange = lastNutPlanChange;
    }

    public void setLastTrainPlanChange(final Date lastTrainPlanChange) {
        this.lastTrainPlanChange = lastTrainPlanChange;
    }

    public void setLoginCounter(final long loginCounter) {
        this.loginCounter = loginCounter;
    }

    /**
     * Overrides the fixed day length; the value only feeds equals, hashCode and toString here and
     * is reset to 86,400,000 on Java deserialization.
     */
    public void setMsperday(final long msperday) {
        this.msperday = msperday;
    }

    public void setNutPlanAdaptions(final ArrayList<Date> nutPlanAdaptions) {
        // Stores the caller's list itself, so later changes to that list show up here; null is
        // accepted.
        this.nutPlanAdaptions = nutPlanAdaptions;
    }

    public void setOs(final String os) {
        this.os = os;
    }

    public void setPaid(final Paid paid) {
        this.paid = paid;
    }

    public void setPayingGoogleAcc(final String payingGoogleAcc) {
        this.payingGoogleAcc = payingGoogleAcc;
    }

    public void setPaymentSourceID(final Integer paymentSourceID) {
        this.paymentSourceID = paymentSourceID;
    }

    public void setPersonalRecordListType(final PersonalRecordListType personalRecordListType) {
        this.personalRecordListType = personalRecordListType;
    }

    public void setQuestionaireFilled(final boolean questionaireFilled) {
        this.questionaireFilled = questionaireFilled;
    }

    public void setSubscriptionStatusProvidedByRevenueCat(final int subscriptionStatusProvidedByRevenueCat) {
        this.subscriptionStatusProvidedByRevenueCat = subscriptionStatusProvidedByRevenueCat;
    }

    public void setUserObjVersionID(final int userObjVersionID) {
        this.userObjVersionID = userObjVersionID;
    }

    public void setUserObjVersionIDios(final int userObjVersionIDios) {
        this.userObjVersionIDios = userObjVersionIDios;
    }

    public boolean testDiyAccess() {
        // The null check stops unboxing from failing when no source is set. Paid.Yes.equals(paid)
        // is false for a null paid. Example: source 1 with Paid.Yes gives true; source 2, or
        // source 1 with any other Paid value, gives false.
        return this.paymentSourceID != null && this.paymentSourceID == 1 && Paid.Yes.equals(this.paid);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest are not, so a null string prints
        // as 'null' and a null date as null. The output includes device identifiers.
        return "AccountData{" + "fromWebfunnel=" + this.fromWebfunnel + ", personalRecordListType=" + this.personalRecordListType + ", accountType=" + this.accountType + ", paid=" + this.paid + ", firstLogin=" + this.firstLogin + ", lastLogin=" + this.lastLogin + ", loginCounter=" + this.loginCounter + ", paymentSourceID=" + this.paymentSourceID + ", msperday=" + this.msperday + ", lastNutPlanChange=" + this.lastNutPlanChange + ", lastTrainPlanChange=" + this.lastTrainPlanChange + ", aspSubscriptionEnd=" + this.aspSubscriptionEnd + ", aspSubscriptionStart=" + this.aspSubscriptionStart + ", aspBlockingpending=" + this.aspBlockingpending + ", aspPayingpending=" + this.aspPayingpending + ", payingGoogleAcc='" + this.payingGoogleAcc + '\'' + ", lastLoginOS='" + this.lastLoginOS + '\'' + ", userObjVersionID=" + this.userObjVersionID + ", userObjVersionIDios=" + this.userObjVersionIDios + ", backwardCompatibilityVersionID=" + this.backwardCompatibilityVersionID + ", nutPlanAdaptions=" + this.nutPlanAdaptions + ", questionaireFilled=" + this.questionaireFilled + ", lastAndroidFeedbackPopupShownDate=" + this.lastAndroidFeedbackPopupShownDate + ", lastIOSFeedbackPopupShownDate=" + this.lastIOSFeedbackPopupShownDate + ", gaid='" + this.gaid + '\'' + ", idfa='" + this.idfa + '\'' + ", afid='" + this.afid + '\'' + ", os='" + this.os + '\'' + ", att='" + this.att + '\'' + ", subscriptionStatusProvidedByRevenueCat=" + this.subscriptionStatusProvidedByRevenueCat + ", emailConsent=" + this.emailConsent + '}';
    }

}
