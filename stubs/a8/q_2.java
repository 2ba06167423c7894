package a8;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The state of one subscriber scan (see zr.m_2): y the methods found, z the method or state per
 * event type, A the class that declared each method signature, B a key buffer, C the class being
 * scanned, x set when superclasses are not to be scanned.
 */
public final class q_2 {
    public boolean x;
    public final Object y = new ArrayList();
    public final Object z = new HashMap();
    public final Object A = new HashMap();
    public final Object B = new StringBuilder(128);
    public Object C;

    /**
     * True when the method may be added: no method of that name and event type was found yet, or
     * the one found lies in a superclass of this method's class (this one overrides it).
     */
    public boolean b(Method method, Class eventType) {
        StringBuilder key = (StringBuilder) B;
        key.setLength(0);
        key.append(method.getName()).append('>').append(eventType.getName());
        String methodKey = key.toString();
        Class declaring = method.getDeclaringClass();
        HashMap byKey = (HashMap) A;
        Class previous = (Class) byKey.put(methodKey, declaring);
        if (previous == null || previous.isAssignableFrom(declaring)) {
            return true;
        }
        byKey.put(methodKey, previous);
        return false;
    }
}
