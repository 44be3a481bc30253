/*
 * Thin Glide wrappers that load a drawable resource or a URL into an ImageView, with each request
 * started through Glide.with(imageView).
 */
package com.selvero.xyxpos.library.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

public class GlideImageLoader {

    public static void loadResImage(ImageView imageView, int drawableRes) {
        // Sets no placeholder or listener; the resource id is loaded as given.
        Glide.with(imageView).load(drawableRes).into(imageView);
    }

    /**
     * Loads url into imageView, showing placeholderRes while loading and on failure.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes, RequestListener<Drawable> listener) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).error(placeholderRes)
                .listener(listener).into(imageView);
    }
}
