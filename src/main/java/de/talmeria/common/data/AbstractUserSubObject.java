package de.talmeria.common.data;

import java.io.Serializable;

/**
 * Base of the objects that hang off a User. It holds no state of its own: two objects of the same
 * class are equal here, so a subclass's equals that calls super.equals compares only its own
 * fields, and super.hashCode contributes a constant.
 */
public abstract class AbstractUserSubObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public AbstractUserSubObject() {
        super();
    }

    /**
     * For subclasses that pass their catalog id up (Food). The id is not kept here: nothing reads
     * an id back from this base, and equals and hashCode stay free of state.
     */
    protected AbstractUserSubObject(int newID) {
        this();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        return getClass() == obj.getClass();
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
