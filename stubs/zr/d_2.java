package zr;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The event bus under the name the app's code uses (the greenrobot EventBus design; the served
 * eventbus-java jar gives ThreadMode). The app registers subscribers itself: it scans them with
 * zr.m_2 and a8.q_2, calls i(subscriber, method) for each @zr.j_2 method, and on unregistering
 * walks the maps a (event type to subscriptions) and b (subscriber to event types) under the bus
 * lock. e(event) delivers to every subscription of the event's class, its superclasses and
 * interfaces, on the thread its ThreadMode asks for, higher priority first.
 */
public final class d_2 {
    private static volatile d_2 defaultInstance;

    /** Event type to its subscriptions, ordered by priority. */
    public final HashMap a = new HashMap();
    /** Subscriber to the event types it is registered for. */
    public final HashMap b = new HashMap();
    public final Logger p = new Logger();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static d_2 b() {
        d_2 instance = defaultInstance;
        if (instance == null) {
            synchronized (d_2.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new d_2();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    /** Registers one subscriber method; the caller holds the bus lock. */
    public void i(Object subscriber, l_2 method) {
        Class eventType = method.eventType;
        n_2 subscription = new n_2(subscriber, method);
        CopyOnWriteArrayList subscriptions = (CopyOnWriteArrayList) a.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList();
            a.put(eventType, subscriptions);
        } else if (subscriptions.contains(subscription)) {
            throw new aj.n_2("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
        }
        int position = subscriptions.size();
        for (int index = 0; index < subscriptions.size(); index++) {
            if (method.priority > ((n_2) subscriptions.get(index)).b.priority) {
                position = index;
                break;
            }
        }
        subscriptions.add(position, subscription);
        List types = (List) b.get(subscriber);
        if (types == null) {
            types = new ArrayList();
            b.put(subscriber, types);
        }
        types.add(eventType);
    }

    /** Posts an event to every active subscription of its type. */
    public void e(Object event) {
        List<n_2> targets = new ArrayList<>();
        synchronized (this) {
            for (Class type : eventTypes(event.getClass())) {
                List subscriptions = (List) a.get(type);
                if (subscriptions != null) {
                    targets.addAll(subscriptions);
                }
            }
        }
        if (targets.isEmpty()) {
            p.f(Level.FINE, "No subscribers registered for event " + event.getClass());
            return;
        }
        boolean onMain = Looper.getMainLooper() == Looper.myLooper();
        for (n_2 subscription : targets) {
            ThreadMode mode = subscription.b.threadMode;
            if (mode == ThreadMode.POSTING || (onMain && mode == ThreadMode.MAIN)
                    || (!onMain && mode == ThreadMode.BACKGROUND)) {
                invoke(subscription, event);
            } else if (mode == ThreadMode.MAIN || mode == ThreadMode.MAIN_ORDERED) {
                mainHandler.post(() -> invoke(subscription, event));
            } else {
                executor.execute(() -> invoke(subscription, event));
            }
        }
    }

    private void invoke(n_2 subscription, Object event) {
        if (!subscription.c) {
            return;
        }
        try {
            subscription.b.method.invoke(subscription.a, event);
        } catch (InvocationTargetException e) {
            p.f(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.a.getClass() + ": " + e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private static Set<Class> eventTypes(Class type) {
        Set<Class> types = new LinkedHashSet<>();
        for (Class current = type; current != null; current = current.getSuperclass()) {
            types.add(current);
            addInterfaces(types, current.getInterfaces());
        }
        return types;
    }

    private static void addInterfaces(Set<Class> types, Class[] interfaces) {
        for (Class item : interfaces) {
            if (types.add(item)) {
                addInterfaces(types, item.getInterfaces());
            }
        }
    }

    /** The bus's log. */
    public static final class Logger {
        public void f(Level level, String message) {
            if (level.intValue() >= Level.WARNING.intValue()) {
                Log.w("EventBus", message);
            } else {
                Log.d("EventBus", message);
            }
        }
    }
}
