package imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide request listener reduced to its outcome. Both callbacks return false, so Glide still sets
 * the image or the error placeholder itself.
 */
public interface ImageLoadListener<R> extends RequestListener<R> {
    void onResourceReady(R resource);

    void onLoadFailed();

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        onLoadFailed();
        return false;
    }
}
