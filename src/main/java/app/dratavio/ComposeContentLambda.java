/*
 * Packs several composable bodies into one Function2. Each constructor fixes kind and stores two
 * payload objects and a long, and invoke casts them back by kind. Kinds 0, 1 and the default read
 * arg2 as an int flag word and set ready from its low two bits. They run their body only when
 * composer.R, given bit 0 and ready, returns true, and otherwise call composer.U. Kinds 2 and 3
 * ignore arg2 and pass a fixed flag value, and each branch that returns gives back
 * kotlin.Unit.INSTANCE.
 */
package app.dratavio;

import app.dispatch.c1_2;

import app.ui3.m9_2;
import app.ui3.o7_2;
import app.ui3.p7_2;

import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.j4_2;

import app.ui.composables.ComponentsKt;

import de.pelnomex.tim.mfc.R;

import download.DownloadCompleted;
import download.DownloadFailed;
import download.DownloadInProgress;
import download.DownloadNotStarted;
import download.DownloadState;

import f1.c3_2;

import java.util.ArrayList;

import app.obvavex.DrataVioScreens;

import app.ui.actions.u1_2;
import app.ui.actions.y0;

import y.k2_2;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable body this lambda runs.
    public final int kind;
    /**
     * An f2.c_2 icon for kind 0, a DownloadState for kind 1, a Function0 for kind 2 and the
     * default, and a t0.k for kind 3.
     */
    public final Object content;
    /**
     * A String description for kind 0, a c3_2 progress holder for kind 1, a second Function0 for
     * kind 2, a Modifier for kind 3 and an n1.e_2 in the default branch.
     */
    public final Object argument;
    /**
     * Used as the tint in kinds 0 and 1, as the first argument of the kind 2 screen and the third
     * of the kind 3 call, and in two colour slots in the default branch.
     */
    public final long color;

    /**
     * This constructor takes kind from the caller. Kinds outside 0-3 reach the default branch,
     * which expects content to be a kotlin.jvm.functions.Function0 and argument an n1.e_2.
     */
    public ComposeContentLambda(int kind, long color, Object content, Object argument) {
        this.kind = kind;
        this.content = content;
        this.color = color;
        this.argument = argument;
    }

    /**
     * Always kind 2, where content and argument are both kotlin.jvm.functions.Function0 and color is forwarded as a time
     * value.
     */
    public ComposeContentLambda(long color, kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function0 argument, int changed) {
        // The changed parameter is not stored; case 2 passes f1.u_2.I(433) instead.
        kind = 2;
        this.color = color;
        this.content = content;
        this.argument = argument;
    }

    /**
     * Fixes kind 0: an icon painter, its content description and the tint in color.
     */
    public ComposeContentLambda(f2.c_2 content, String argument, long color) {
        kind = 0;
        this.content = content;
        this.argument = argument;
        this.color = color;
    }

    /**
     * Fixes kind 3, and as with the kind 2 constructor, changed is dropped because case 3 passes
     * f1.u_2.I(1).
     */
    public ComposeContentLambda(t0.k content, androidx.compose.ui.Modifier argument, long color, int changed) {
        kind = 3;
        this.content = content;
        this.argument = argument;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // ready is a local, so it starts false on every call, and only branches 0, 1 and the
        // default read it.
        boolean ready = false;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object content = this.content;
        Object argument = this.argument;
        int bitMask;
        switch (kind) {
            case 0: {
                f2.c_2 icon = (f2.c_2) content;
                String contentDescription = (String) argument;
                f1.t_2 composer = (f1.t_2) arg1;
                int intValue = (Integer) arg2;
                // Worked example: arg2 = 6 gives 6 & 3 = 2, so ready stays false, while arg2 = 5
                // gives 1, so ready becomes true.
                bitMask = intValue & 3;
                // The body only runs when the changed flags don't allow skipping.
                if (bitMask != 2) {
                    ready = true;
                }
                if (composer.R(intValue & 1, ready)) {
                    // null fills the third slot, and 8 and 4 are fixed trailing flags that are the
                    // same in every y0.a call in this file.
                    y0.a(icon, contentDescription, null, this.color, composer, 8, 4);
                } else {
                    // On this path nothing but composer.U runs, so no icon is emitted.
                    composer.U();
                }
                return unit;
            }
            case 1: {
                DownloadState state = (DownloadState) content;
                c3_2 downloadProgressState = (c3_2) argument;
                f1.t_2 composer = (f1.t_2) arg1;
                int conditionResult = (Integer) arg2;
                bitMask = conditionResult & 3;
                if (bitMask != 2) {
                    ready = true;
                }
                if (composer.R(conditionResult & 1, ready)) {
                    // All four download states draw with this same tint.
                    long tintIcon = this.color;
                    if (state instanceof DownloadNotStarted) {
                        // Each state branch opens with composer.a0 and its own constant and closes
                        // with composer.q(false), so any new branch must keep the two calls
                        // paired.
                        composer.a0(-490829640);
                        f2.c_2 downloadIcon = d4_2.L(R.drawable.ic_file_download_black_24dp, composer, 6);
                        String downloadDescription = j4_2.U(composer, R.string.action_download);
                        y0.a(downloadIcon, downloadDescription, null, tintIcon, composer, 8, 4);
                        composer.q(false);
                    } else {
                        if (state instanceof DownloadInProgress) {
                            composer.a0(-490509410);
                            // The progress holder's value must be a Number, and its float value is
                            // the first argument of u1_2.a.
                            float dataSize = ((Number) downloadProgressState.getValue()).floatValue();
                            androidx.compose.ui.Modifier symbolPadding = k2_2.l(t1.o_2.x, 36);
                            u1_2.a(dataSize, 6, 3120, tintIcon, 0L, composer, symbolPadding);
                            composer.q(false);
                        } else if (state instanceof DownloadCompleted) {
                            composer.a0(-490197674);
                            // The "Filled.Done" vector is built once and cached.
                            g2.f_2 icon1 = com.bumptech.glide.f_2.a;
                            if (icon1 == null) {
                                // The vector is built only when the static cache is null.
                                g2.e_2 icBuilder = new g2.e_2("Filled.Done", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultFillType = g2.h0_2.a;
                                c1_2 fill = new c1_2(a2.y_2.b);
                                ArrayList list = new ArrayList<>(32);
                                list.add(new g2.n_2(9.0F, 16.2F));
                                list.add(new g2.m_2(4.8F, 12.0F));
                                list.add(new g2.u_2(-1.4F, 1.4F));
                                list.add(new g2.m_2(9.0F, 19.0F));
                                list.add(new g2.m_2(21.0F, 7.0F));
                                list.add(new g2.u_2(-1.4F, -1.4F));
                                list.add(new g2.m_2(9.0F, 16.2F));
                                list.add(g2.j_2.c);
                                g2.e_2.a(icBuilder, list, fill, 2);
                                g2.f_2 build = icBuilder.b();
                                // Storing the built vector in the static field lets later
                                // compositions skip the null branch and reuse it.
                                com.bumptech.glide.f_2.a = build;
                                icon1 = build;
                            }
                            f2.c_2 assetPainter = g2.b_2.d(icon1, composer);
                            String successDescription = j4_2.U(composer, R.string.follow_along_download_completed);
                            y0.a(assetPainter, successDescription, null, tintIcon, composer, 8, 4);
                            composer.q(false);
                        } else {
                            // A state that matches none of the four checked subtypes reaches the
                            // throw, so a new DownloadState subtype needs its own branch before
                            // this point.
                            if (!(state instanceof DownloadFailed)) {
                                throw s1.b_2.a(261260311, composer, false);
                            }
                            composer.a0(-489880234);
                            // Unlike the completed state, the failed icon comes from h5_2.s()
                            // rather than from the cached builder.
                            g2.f_2 errorIcon = h5_2.s();
                            f2.c_2 errorPainter = g2.b_2.d(errorIcon, composer);
                            String failedDescription = j4_2.U(composer, R.string.follow_along_download_failed);
                            y0.a(errorPainter, failedDescription, null, tintIcon, composer, 8, 4);
                            composer.q(false);
                        }
                    }
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                kotlin.jvm.functions.Function0 clickListener = (kotlin.jvm.functions.Function0) content;
                kotlin.jvm.functions.Function0 clickListenerShort = (kotlin.jvm.functions.Function0) argument;
                long startTime = this.color;
                f1.o_2 composer = (f1.o_2) arg1;
                // Nothing in this branch reads arg2 or ready, and the flag value 433 is fixed
                // here.
                DrataVioScreens.startDownloadScreen(startTime, clickListener, clickListenerShort, composer, f1.u_2.I(433));
                return unit;
            }
            case 3: {
                t0.k handle = (t0.k) content;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) argument;
                long size = this.color;
                f1.o_2 composer = (f1.o_2) arg1;
                // Like kind 2, this branch skips the ready gate and passes the fixed value
                // f1.u_2.I(1).
                i0.c_2.a(handle, modifier, size, composer, f1.u_2.I(1));
                return unit;
            }
            default: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) content;
                n1.e_2 contentLambda = (n1.e_2) argument;
                long startColor = this.color;

                f1.t_2 composer = (f1.t_2) arg1;
                // Here bitMask holds the whole arg2 value and i3 holds its low two bits, the
                // reverse of how cases 0 and 1 use bitMask.
                bitMask = (Integer) arg2;
                int i3 = bitMask & 3;
                if (i3 != 2) {
                    ready = true;
                }
                if (composer.R(bitMask & 1, ready)) {
                    m9_2 style = o7_2.f(6, composer, 2);
                    // updatedColor comes from a2.y_2.b and 0.7F alone and does not depend on
                    // color.
                    long updatedColor = a2.y_2.b(0.7F, a2.y_2.b);
                    p7_2 config = new p7_2(0);
                    n1.e_2 defaultLambda = ComponentsKt.defaultLambdaNineteen;

                    // startColor fills two adjacent slots, contentLambda from argument comes after
                    // config, and the last four ints are fixed values.
                    o7_2.a(onClick, null, style, 0.0F, false, null, startColor, startColor, 0.0F, updatedColor, defaultLambda, null, config, contentLambda, composer, 805306368, 390, 2362);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
