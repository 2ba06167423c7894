/*
 * Pairs a date with a set of macronutrient values as a user sub-object. Only date and macros carry
 * @Expose, so when Gson excludes unexposed fields they are the serialized state. The two MiscData
 * references are held beside them and are set only through their own setters. equals and hashCode
 * start from the superclass result and then compare date and macros, leaving the MiscData
 * references out.
 */
package de.talmeria.common.data.user.miscdate;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.user.MiscData;

import java.util.Date;

public class MacroDate extends AbstractUserSubObject {
    private MiscData miscData;
    private MiscData miscDataGoal;
    @Expose private Date date = null;
    @Expose private Macros macros = null;
    public MacroDate() {
        super();
    }
    /**
     * Copies only date and macros, and does so by reference: the new object shares the same Date
     * and Macros instances as old, and both MiscData references stay null.
     */
    public MacroDate(MacroDate old) {
        super();
        setDate(old.getDate());
        setMacros(old.getMacros());
    }
    
    public MacroDate(Date date, Macros macros) {
        this.date = date;
        this.macros = macros;
    }

    /**
     * A null date or macros matches only another null; the MiscData fields play no part, so
     * entries that point to different MiscData objects can still be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        MacroDate other = (MacroDate) obj;
        if (date == null) {
            if (other.date != null)
                return false;
        } else if (!date.equals(other.date))
            return false;
        if (macros == null) {
            if (other.macros != null)
                return false;
        } else if (!macros.equals(other.macros))
            return false;
        return true;
    }
    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }
    /**
     * @return the macros
     */
    public Macros getMacros() {
        return macros;
    }
    public MiscData getMiscData() {
        return miscData;
    }
    public MiscData getMiscDataGoal() {
        return miscDataGoal;
    }
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result + ((macros == null) ? 0 : macros.hashCode());
        return result;
    }
    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }
    /**
     * @param macros the macros to set
     */
    public void setMacros(Macros macros) {
        this.macros = macros;
    }
    public void setMiscData(MiscData miscData) {
        this.miscData = miscData;
    }
    public void setMiscDataGoal(MiscData miscDataGoal) {
        this.miscDataGoal = miscDataGoal;
    }

    @Override
    public String toString() {
        return "MacroDate [date=" + date + ", macros=" + macros + "]";
    }
    


}
