/*
 * Kotlin Function1 that tests a cookie against the HttpCookie captured at construction and returns
 * a boxed Boolean. kind 0 compares with isSameCookie; every other value uses isSameRemovalTarget
 * from PersistentCookieStore.
 */
package de.talmeria.core.service.restful.cookie;

import java.net.HttpCookie;

import kotlin.jvm.functions.Function1;

/* Compares a captured cookie with the given one; the kind selects the comparison. */
public final class CookieFilter implements Function1 {
    public final int kind;
    public final HttpCookie cookie;

    public CookieFilter(HttpCookie httpCookie, int kind) {
        this.kind = kind;
        this.cookie = httpCookie;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean matches;
        switch (this.kind) {
            case 0:
                // The argument is cast to HttpCookie, so any other type throws ClassCastException.
                matches = PersistentCookieStore.isSameCookie(this.cookie, (HttpCookie) obj);
                break;
            default:
                matches = PersistentCookieStore.isSameRemovalTarget(this.cookie, (HttpCookie) obj);
                break;
        }
        return Boolean.valueOf(matches);
    }
}
