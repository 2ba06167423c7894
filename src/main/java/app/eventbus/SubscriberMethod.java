/*
 * Describes one reflected handler method with its event type, thread mode, priority and sticky
 * flag. Equality compares a lazily built signature text rather than the Method objects.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    public final Class eventType;
    public final Method method;
    public String methodString;
    public final int priority;
    public final boolean sticky;
    public final ThreadMode threadMode;

    public SubscriberMethod(Method method, Class<?> cls, ThreadMode threadMode, int i, boolean z) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = cls;
        this.priority = i;
        this.sticky = z;
    }

    /**
     * The text is built once under this object's lock. For method onEvent in class a.B taking a.E
     * it reads a.B#onEvent(a.E, with no closing parenthesis.
     */
    public final synchronized void buildMethodString() {
        if (this.methodString == null) {
            StringBuilder sb = new StringBuilder(64);
            sb.append(this.method.getDeclaringClass().getName());
            sb.append('#');
            sb.append(this.method.getName());
            sb.append('(');
            sb.append(this.eventType.getName());
            this.methodString = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubscriberMethod)) {
            return false;
        }
        buildMethodString();
        SubscriberMethod subscriberMethod = (SubscriberMethod) obj;
        subscriberMethod.buildMethodString();
        return this.methodString.equals(subscriberMethod.methodString);
    }

    @Override
    public final int hashCode() {
        // Method.hashCode combines the declaring class name and the method name, and both are part
        // of the compared text, so equal objects share a hash.
        return this.method.hashCode();
    }
}
