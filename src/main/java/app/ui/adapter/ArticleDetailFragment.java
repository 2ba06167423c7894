/*
 * Shows one article in full. The article is picked by the title passed through newInstance, and
 * its text is personalised with the user's first name. Each GOTO marker in the text becomes a
 * tappable exercise title. The title comes from the fragment arguments, the article list from
 * DatenbankDummy, and the user from AppTaskHandler. The header image is loaded twice with Glide,
 * and the second load resumes the host's postponed enter transition through
 * PostponedTransitionCallback.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import de.talmeria.common.data.Article;
import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.User;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ProfileLinkSpan;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppTaskHandler;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;
import app.onboarding4.EdgeToEdgeUtils;
import app.text.StringFormatter;
import util.Checks;

public class ArticleDetailFragment extends Fragment {

    /**
     * Enables the options menu. Create instances through newInstance, because onCreateView reads
     * getArguments() without checking it for null.
     */
    public ArticleDetailFragment() {
        setHasOptionsMenu(true);
    }

    public static ArticleDetailFragment newInstance(String param1) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle args = new Bundle();
        // The title is stored as a Serializable but read back with getString, which works because
        // the stored value is a String.
        args.putSerializable("artTitle", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i;
        final ArrayList<Article> artikelList = DatenbankDummy.getArtikel();

        String artTitle = getArguments().getString("artTitle");
        // the last article with a matching title wins; falls back to the first one
        i = 0;
        for (int i2 = 0; i2 < artikelList.size(); i2++) {
            if (artikelList.get(i2).getTitle().equals(artTitle))
                i = i2;
        }

        // With no matching title this shows the first article, and an empty list makes get(0)
        // throw.
        Article artikel = artikelList.get(i);
        View root = inflater.inflate(R.layout.fragment_mdartdetail, container, false);
        getActivity().setTitle("");

        // The search card lives in the host activity's app bar, so it may be missing; when
        // present, it is hidden while the detail view is shown.
        View searchView3 = getActivity().findViewById(R.id.appbarSearchCard);
        if (searchView3 != null) {
            searchView3.setVisibility(View.GONE);
        }
        // The second element of AppTaskHandler's instance must be a User, or this cast throws.
        final User benutzer = (User) AppTaskHandler.getInstance().second;

        final String finalArtTitle = artTitle;
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.ART_SH, "artTitle", finalArtTitle);

        final TextView artDetailInhalt = root.findViewById(R.id.tVArtDetailInhalt);
        final TextView artDetailTitle = root.findViewById(R.id.tVArtDetailTitle);


        artDetailTitle.setText(artikel.getTitle());
        final String artPic = artikel.getPic();
        final ImageView imageView = root.findViewById(R.id.iv_ArtDetail_detail_pic);
        // The article's pic string names a drawable; getIdentifier returns 0 when no drawable has
        // that name.
        int resId = getActivity().getResources().getIdentifier( artPic, "drawable", getActivity().getPackageName());
        FragmentActivity activity2 = getActivity();
        Checks.checkNotNull(activity2, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        com.bumptech.glide.Glide.with(activity2).load(resId).into(imageView);

        String username = benutzer.getPrivateData().getFirstname();

        String artikelInhalt = artikel.getContent();
        // String.replace already swaps every occurrence, so the loop normally stops after one
        // pass; a null first name shows as "?".
        if (username == null) username = "?";
        while (artikelInhalt.contains("!USERNAME!")) {
            artikelInhalt = artikelInhalt.replace("!USERNAME!", username);
        }
        artDetailInhalt.setText(Html.fromHtml(artikelInhalt));


        {


            Context contextw = root.getContext();
            // Any exception inside this block is swallowed, which leaves the plain HTML-rendered
            // text set above without links.
            try {
                // Works on the rendered text rather than the HTML source, so the recorded offsets
                // match the characters the SpannableString will hold.
                String text = artDetailInhalt.getText().toString();
                ArrayList<Integer> goToStartPositions = new ArrayList<Integer>();
                ArrayList<Integer> exIDs = new ArrayList<Integer>();

                //searching for the first exercise occurrence
                int startIndex = text.indexOf("GOTO");
                // The number found at the marker is taken as the exercise id, and the marker is
                // then replaced with that exercise's title.
                int exerciseID = UiHelper.extractNumberAt(startIndex, text);
                text = UiHelper.replaceWithExerciseTitle(startIndex, exerciseID, text);
                // Each pass stores a marker's start index and id. Earlier offsets stay valid only
                // if each replacement changes text from its own index onward; for example, a
                // marker at 10 becomes a title starting at 10, and the next search starts at 11.
                while (startIndex >= 0) {
                    //remember the current goToTextInstanceStartPosition
                    goToStartPositions.add(startIndex);
                    //remember the exerciseID
                    exIDs.add(exerciseID);
                    // Starting at startIndex + 1 skips the occurrence just handled; -1 means no
                    // marker is left and ends the loop.
                    startIndex = text.indexOf("GOTO", startIndex + 1);
                    //searching for the next exerciseID, if there is one
                    exerciseID = UiHelper.extractNumberAt(startIndex, text);
                    //replacing the occurrence with the title to have an easier solution for the layout
                    text = UiHelper.replaceWithExerciseTitle(startIndex, exerciseID, text);
                }
                // making the exercises interactive
                SpannableString sText = new SpannableString(text);
                for (int i2 = 0; i2 < goToStartPositions.size(); i2++) {
                    int endPos = goToStartPositions.get(i2);
                    // The span covers exactly this title's length from the stored start, so it
                    // relies on the inserted text being this same title.
                    String exTitle = UiHelper.findArticleById(exIDs.get(i2)).getTitle();
                    sText.setSpan(new ProfileLinkSpan(contextw, exTitle), endPos, endPos + exTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                artDetailInhalt.setHighlightColor(android.graphics.Color.TRANSPARENT); // prevent TextView change background when highlight
                // LinkMovementMethod is what routes taps to the clickable spans; without it the
                // links would show but not react.
                artDetailInhalt.setMovementMethod(LinkMovementMethod.getInstance());
                artDetailInhalt.setText(sText, TextView.BufferType.SPANNABLE);

            } catch (Exception e) {

            }
        }
        Context content = getContext();
        Checks.checkNotNull(content, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // This load carries a listener that starts the postponed enter transition whether the
        // image arrives or fails.
        com.bumptech.glide.Glide.with(this).load(resId).listener(new PostponedTransitionCallback(this)).into(imageView);


        ArrayList<Object> paddingViews = new ArrayList<Object>(1);
        Object first = root.findViewById(R.id.artDetailContent);
        List topPaddingViews = Collections.EMPTY_LIST;
        // Hands artDetailContent on for inset handling and passes an empty list as the top-padding
        // views.
        EdgeToEdgeUtils.applyInsetsListener(root, topPaddingViews, StringFormatter.collect(first, paddingViews, first, paddingViews));

        return root;
    }


}
