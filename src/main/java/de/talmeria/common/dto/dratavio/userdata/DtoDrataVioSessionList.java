/*
 * Wrapper holding a list of sessions under the exposed key "sessions", for Gson to read or write
 * as one object.
 */
package de.talmeria.common.dto.dratavio.userdata;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DtoDrataVioSessionList {
    @Expose
    private List<DtoDrataVioSession> sessions;

    public DtoDrataVioSessionList(List<DtoDrataVioSession> sessions) {
        this.sessions = sessions;
    }

    public List<DtoDrataVioSession> getSessions() {
        return sessions;
    }

    public void setSessions(List<DtoDrataVioSession> sessions) {
        this.sessions = sessions;
    }

    @Override
    public String toString() {
        return "DtoDrataVioSessionList{" +
                "sessions=" + sessions +
                '}';
    }

    public DtoDrataVioSessionList() {}
}
