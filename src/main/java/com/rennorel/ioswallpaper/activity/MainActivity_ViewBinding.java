/*
 * Wires MainActivity's bottom bar, drawer layout and title by id when ButterKnife.bind runs in
 * onCreate, before any listener uses them.
 */
package com.rennorel.ioswallpaper.activity;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr7.ronaldo.wallpaper.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity target, View source) {
        // A missing id or a view of another type throws here, so onCreate never continues with a
        // null bar or drawer.
        target.btmNavBar = Utils.findRequiredViewAsType(source, R.id.btmNavBar, "field 'btmNavBar'", BottomNavigationView.class);
        target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.mDrawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
