package zr;

import java.lang.reflect.Method;

import app.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;

/** The app's SubscriberMethod (app.eventbus) under the name the bus code uses. */
public class l_2 extends SubscriberMethod {
    public l_2(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        super(method, eventType, threadMode, priority, sticky);
    }
}
