// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by the registry): the
// ImageView that the local image viewer shows GIFs in. Only the members the app calls: the
// layout constructor; the image and visibility come from ImageView. No pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        // Adds no zoom or pan, unlike the real PhotoView.
        super(context, attrs);
    }
}
