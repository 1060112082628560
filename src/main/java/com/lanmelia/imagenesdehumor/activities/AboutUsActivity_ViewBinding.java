/*
 * Fills in the seven bound view fields of AboutUsActivity by looking up each id under the source
 * view and casting the result to the field's type. findRequiredViewAsType throws when an id is
 * absent or the view has another type, and the quoted field name appears in that error. These
 * fields are null until this constructor has run through ButterKnife.bind.
 */
package com.lanmelia.imagenesdehumor.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.lanmelia.imagenesdehumor.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.website, "field 'tvWebsite'", TextView.class);
        target.tvTos = Utils.findRequiredViewAsType(source, R.id.tos_title, "field 'tvTos'", TextView.class);
        target.cvConsent = Utils.findRequiredViewAsType(source, R.id.cv_consent, "field 'cvConsent'", CardView.class);
        target.tvConsent = Utils.findRequiredViewAsType(source, R.id.consent_title, "field 'tvConsent'", TextView.class);
    }

    /**
     * Leaves every field assigned; nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
