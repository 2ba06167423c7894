package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Stand-in holder: a merged facade of Compose helpers that the decompiled code files under this
 * package. Each member hands on to the real function (see /work/notes/names.md).
 */
public final class d4_2 {
    private d4_2() {
    }

    /** A training day's title (the training notification's heading). */
    public static String s(de.talmeria.common.data.training.TrainingDay day, android.content.Context context) {
        return app.training.TrainingDayTitles.INSTANCE.titleOf(day, context.getResources());
    }

    /** painterResource(id). */
    public static Painter L(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** WorkManager's stored-state converters (WorkTypeConverters): state from its int. */
    public static androidx.work.WorkInfo.State E(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToState(value);
    }

    /** Backoff policy from its int. */
    public static androidx.work.BackoffPolicy B(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy(value);
    }

    /** Network type from its int. */
    public static androidx.work.NetworkType C(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToNetworkType(value);
    }

    /** Out-of-quota policy from its int. */
    public static androidx.work.OutOfQuotaPolicy D(int value) {
        return androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy(value);
    }

    /** Content-URI triggers from their stored bytes. */
    public static java.util.Set<androidx.work.Constraints.ContentUriTrigger> n(byte[] bytes) {
        return androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers(bytes);
    }

    /**
     * The stored network request of a newer WorkManager's constraints. The served 2.9.1 keeps no
     * network request (only the network type), so the stored bytes are handed back unread.
     */
    public static Object V(byte[] bytes) {
        return bytes;
    }

    /** The notification-permission sheet's body (dialogs.NotificationPermissionContent). */
    public static void c(kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, Composer composer, int changed) {
        dialogs.PermissionSheetKt.NotificationPermissionContent(onConfirm, onDismiss, composer, changed);
    }

    /** The day's title (app.training.TrainingDayTitles), the form with resources. */
    public static String t(de.talmeria.common.data.training.TrainingDay day, android.content.res.Resources resources) {
        return app.training.TrainingDayTitles.INSTANCE.titleOf(day, resources);
    }
}
