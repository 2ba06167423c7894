package imageload;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestListener under the made-up name the app's image callbacks implement
 * (PostponedTransitionCallback): a finished load calls onLoaded(resource), a failed one
 * onFailed(); both let Glide go on to show the result (return false).
 */
public interface LoadCallback extends RequestListener<Drawable> {
    void onLoaded(Object resource);

    void onFailed();

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onFailed();
        return false;
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onLoaded(resource);
        return false;
    }
}
