package app.data;

import app.network3.RequestHelper;

import kq.j0_2;
import kq.z_2;

import qq.m_2;

import sq.f_2;

public abstract class DataDefaults {
    public static boolean enabled;
    public static boolean initialized = false;
    public static final RequestHelper requestHelper = new RequestHelper();
    public static final qq.c_2 serializer;
    /** The scope of fire-and-forget background work (RequestHelper.sendJsonAsync). */
    public static final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());

    static {
        // read only for the side effect of initializing its class
        f_2 dispatcher = j0_2.a;
        // Built once when the class initializes and shared by every user of DataDefaults.
        serializer = z_2.b(m_2.a);
    }
}
