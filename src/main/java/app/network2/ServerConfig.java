/*
 * Derives the server environment and base URLs once, at class load. If the "mfc.server" system
 * property is set, the environment is LOCAL, with plain http and an "/app" path prefix. Without it
 * the environment is AWSPROD over https, with no prefix. Hosts and paths follow from that choice,
 * and each field depends on the static initialisers above it having run.
 */
package app.network2;

import app.food.Clamp;

import app.headers.Environment;

import compose3.ComposeErrors;

import java.time.ZoneId;

public final class ServerConfig {
    /**
     * The setting "mfc.server" (host:port) points the app at the server on this machine: with it
     * the environment is LOCAL and that address is the local host.
     */
    public static final String localServer = System.getProperty("mfc.server");

    public static final Environment environment = localServer != null ? Environment.LOCAL : Environment.AWSPROD;

    public static final String scheme = environment == Environment.LOCAL ? "http://" : "https://";
    /**
     * For LOCAL both this host and publicHost are the host:port value of the property.
     */
    public static final String balancerHost = environment == Environment.AWSTEST
            ? "balancer.app-backend.example" : environment == Environment.AWSPROD
            ? "prodbalancer.app-backend.example" : localServer;
    public static final String publicHost = environment == Environment.AWSTEST
            ? "aws-test.web-frontend.example" : environment == Environment.AWSPROD
            ? "web-frontend.example" : localServer;

    /**
     * Declared before the URLs below; Java runs static initialisers in text order, so moving this
     * lower would build those URLs before it is set.
     */
    public static final String pathPrefix = environment == Environment.LOCAL ? "/app" : "";
    public static final String fullSaveUrl = ComposeErrors.concat(pathPrefix, "/rest/data/fullsave");
    public static final String loginUrl = ComposeErrors.concat(pathPrefix, "/rest/data/user/login");
    public static final String createUserUrl = ComposeErrors.concat(pathPrefix, "/rest/data/user/createUser");
    public static final String firstCheckinUrl = ComposeErrors.concat(pathPrefix, "/rest/data/user/firstCheckin");
    public static final String dailyCheckinUrl = ComposeErrors.concat(pathPrefix, "/rest/data/user/dailyCheckin");

    /** A pending full save is never cancelled by a newer request (MultiStateHolder.addRequest). */
    public static final String uncancellablePath = fullSaveUrl;

    public static final String trainerLoginUrl = Clamp.concat(scheme, balancerHost, pathPrefix, "/rest/data/food/trainerLogin");

    /**
     * Captured once, so later changes to the default time zone are not seen.
     */
    public static final ZoneId zone = ZoneId.systemDefault();

    public static final String tagName = ServerConfig.class.getSimpleName();

}
