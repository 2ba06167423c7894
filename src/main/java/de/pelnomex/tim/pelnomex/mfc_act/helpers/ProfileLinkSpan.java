/*
 * Clickable text span that, when tapped, opens an ArticleDetailFragment for its stored link in the
 * profile overlay container, and draws without the usual underline.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.adapter.ArticleDetailFragment;

import app.onboarding3.Navigator;

import de.pelnomex.tim.mfc.R;

public final class ProfileLinkSpan extends ClickableSpan {
    public final Context context;
    public final String link;

    public ProfileLinkSpan(Context context, String str) {
        this.context = context;
        this.link = str;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        // The stored Context must be an AppCompatActivity, or this cast throws ClassCastException
        // on click.
        Navigator.replaceFragmentWithAnimation(((AppCompatActivity) context).getSupportFragmentManager(), ArticleDetailFragment.newInstance(this.link), R.id.profileOverlayFragmentContainer, (AppCompatActivity) context, true);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The superclass first sets the link color and underline; turning underline off afterwards
        // keeps the color but removes the line.
        textPaint.setUnderlineText(false);
    }
}
