/*
 * A single Predicate class serves several callers. The int kind, fixed at construction, tells test
 * how to cast the captured object and how to judge the argument. Kinds 0 to 2 delegate to
 * PersistentCookieStore helpers, with a CookieFilter or a LambdaDispatcher. Kind 3 keeps
 * WeightDate entries later than five days before a reference entry. Kinds 4 and 5 return the
 * result of a captured Function1, and any other kind calls a captured EqualityPredicate.
 */
package de.talmeria.core.service.restful.cookie;

import app.ui.EqualityPredicate;

import app.ui3.LambdaDispatcher;
import kotlin.jvm.functions.Function1;

import de.talmeria.common.data.user.miscdate.WeightDate;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcBarChart;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart;

import app.headers.DateUtils;

import java.util.Optional;
import java.util.function.Predicate;

/* Predicate whose kind selects which captured filter is applied. */
public final class SwitchedPredicate implements Predicate {
    public final int kind;
    public final Object captured;

    public SwitchedPredicate(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 both take a CookieFilter and pass it to different store helpers.
                return PersistentCookieStore.matchesAddPredicate((CookieFilter) captured, obj);
            case 1:
                return PersistentCookieStore.matchesRemovePredicate((CookieFilter) captured, obj);
            case 2:
                return PersistentCookieStore.matchesCookiePredicate((LambdaDispatcher) captured, obj);
            case 3:
                {
                    // The Optional must hold a WeightDate, since get throws when it is empty.
                    Optional optional = (Optional) captured;
                    // after is strict, and the cutoff is the reference date minus 5 days in UTC.
                    // With a reference on day 10, an entry on day 5 at the same clock time is
                    // rejected and one on day 6 is kept. Entries later than the reference also
                    // pass.
                    return ((WeightDate) obj).getDate().after(DateUtils.addDays(((WeightDate) optional.get()).getDate(), -5, DateUtils.UTC));
                }
            case 4:
                {
                    Function1 muscleFocusMode = (Function1) captured;
                    int i = MfcBarChart.DEFAULT_INDEX;
                    // The captured function must return a Boolean, because a null result fails on
                    // unboxing.
                    return (Boolean) muscleFocusMode.invoke(obj);
                }
            case 5:
                {
                    Function1 muscleFocusMode = (Function1) captured;
                    int i = MfcLineChart.DEFAULT_INDEX;
                    return (Boolean) muscleFocusMode.invoke(obj);
                }
            default:
                // Any kind above 5 casts the captured object to EqualityPredicate, so it must have
                // been built with one.
                return (Boolean) ((EqualityPredicate) captured).invoke(obj);
        }
    }
}
