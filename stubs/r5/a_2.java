// Holder of the Health Connect client's constants that the decompiled Java code reads by a made-up name.
package r5;

public final class a_2 {
    /** HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS */
    public static final String b = androidx.health.connect.client.HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS;
}
