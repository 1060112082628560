/*
 * Assigns the ten bound view fields of ImageFullViewActivity by looking up each id under the
 * source view. Each view is cast to the field's type, including the PhotoView and LikeButton
 * fields. findRequiredViewAsType throws, quoting the field name, when an id is missing or a view
 * has another type, so the layout must contain every one of these ids. ButterKnife.bind(this) runs
 * this constructor, and the activity reads none of these fields before that call.
 */
package com.lanmelia.imagenesdehumor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.like.LikeButton;
import com.lanmelia.imagenesdehumor.R;

public class ImageFullViewActivity_ViewBinding implements Unbinder {
    public ImageFullViewActivity_ViewBinding(ImageFullViewActivity target, View source) {
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.selected_image, "field 'backgroundImage'", PhotoView.class);
        target.upArrow = Utils.findRequiredViewAsType(source, R.id.up_arrow, "field 'upArrow'", ImageView.class);
        target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", ImageView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'relativeLayout'", RelativeLayout.class);
        target.setWallpaper = Utils.findRequiredViewAsType(source, R.id.btn_set_as, "field 'setWallpaper'", RelativeLayout.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'save'", RelativeLayout.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'share'", RelativeLayout.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryName'", TextView.class);
        target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LikeButton.class);
    }

    /**
     * Leaves all fields assigned.
     */
    @Override
    public void unbind() {
    }
}
