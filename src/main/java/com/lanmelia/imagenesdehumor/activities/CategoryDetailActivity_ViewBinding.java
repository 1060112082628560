/*
 * Assigns CategoryDetailActivity's three bound view fields from the source view when
 * ButterKnife.bind runs. Each lookup throws, naming the field, if the id is missing or the view
 * has another type.
 */
package com.lanmelia.imagenesdehumor.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.lanmelia.imagenesdehumor.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
    public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target, View source) {
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    }

    /**
     * Leaves the fields assigned.
     */
    @Override
    public void unbind() {
    }
}
