/*
 * Glide load listener for ArticleDetailFragment. It starts the host activity's postponed enter
 * transition when the header image finishes loading or fails, so the transition is not left
 * waiting.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import imageload.LoadCallback;

public final class PostponedTransitionCallback implements LoadCallback {

    public final ArticleDetailFragment fragment;

    public PostponedTransitionCallback(ArticleDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLoaded(Object obj) {

        FragmentActivity act = fragment.getActivity();
        // The fragment must still be attached here, since a null activity would throw.
        act.startPostponedEnterTransition();

    }

    @Override
    public void onFailed() {
        {

            FragmentActivity act = fragment.getActivity();
            act.startPostponedEnterTransition();
        }
    }
}
