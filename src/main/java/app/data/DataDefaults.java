package app.data;

import app.network3.RequestHelper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class DataDefaults {
    public static boolean enabled;
    public static boolean initialized = false;
    public static final RequestHelper requestHelper = new RequestHelper();
    public static final kotlinx.coroutines.CoroutineScope serializer;
    /** The scope of fire-and-forget background work (RequestHelper.sendJsonAsync). */
    public static final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());

    static {
        // read only for the side effect of initializing its class
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Built once when the class initializes and shared by every user of DataDefaults.
        serializer = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
