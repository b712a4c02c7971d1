/*
 * Hosts the wallpaper sections: a bottom navigation bar swaps fragments into R.id.content, and a
 * start drawer mirrors those tabs and adds rate, share and privacy actions. On create it shows the
 * all-wallpapers tab at once if ProgressHelper.baseUrl is already set. Otherwise it first loads
 * Remote Config, which fills shared static fields in GoogleAds and ProgressHelper before the tab
 * appears. selectedViewId tells the config callback what to do once values arrive: 22 means show
 * the wallpapers, and onMainOptionClick can overwrite it with a clicked view id. Storage
 * permissions are requested alongside, and refusing media read access closes the screen.
 */
package com.rennorel.ioswallpaper.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.rennorel.ioswallpaper.fragment.AllWallpaperFragment;
import com.rennorel.ioswallpaper.fragment.CategoryFragment;
import com.rennorel.ioswallpaper.fragment.DownloadFragment;
import com.rennorel.ioswallpaper.fragment.PlayerFragment;
import com.rennorel.ioswallpaper.fragment.PopularFragment;
import com.cr7.ronaldo.wallpaper.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsTask;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import core.CoreApp;
import helper.ProgressHelper;

public class MainActivity extends AppCompatActivity implements GoogleAds.OnInterstitialListener {

    /**
     * Set in onCreate so other classes can reach the running activity; nothing here clears it, so
     * it points to the last created instance.
     */
    public static MainActivity instance;
    /**
     * Action key for the config callback: 22 for the first load, or a view id stored by
     * onMainOptionClick.
     */
    public int selectedViewId;
    /**
     * Allows one automatic retry of the config fetch when base_url comes back empty.
     */
    public boolean retried = false;
    @BindView(R.id.btmNavBar)
    public BottomNavigationView btmNavBar;
    @BindView(R.id.mDrawerlayout)
    public DrawerLayout mDrawerlayout;
    @BindView(R.id.mTxtTitle)
    public TextView mTxtTitle;
    public ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = MainActivity.this;
        // The config values live in statics, so a recreated activity in the same process skips the
        // fetch once base_url is known.
        if (ProgressHelper.isEmpty(ProgressHelper.baseUrl)) {
            selectedViewId = 22;
            fetchRemoteConfig();
        } else {
            showAllWallpapers();
        }

        int currentAPIVersion = Build.VERSION.SDK_INT;
        // Write access is requested only below API 30; from M the runtime request uses code 22,
        // and below M it is granted at install time.
        if (currentAPIVersion < 30) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (currentAPIVersion >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
                }
            }
        }
        // The media read permission changed name at API 33, so images are requested as
        // READ_MEDIA_IMAGES there and as READ_EXTERNAL_STORAGE before.
        Dexter.withActivity(instance)
                .withPermission(currentAPIVersion >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial, permanent or not, closes the activity.
                        finish();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing shows the system permission dialog again without a custom
                        // explanation.
                        token.continuePermissionRequest();
                    }
                }).check();

        drawerToggle = new ActionBarDrawerToggle(this, mDrawerlayout, R.string.drawer_open, R.string.drawer_close);
        mDrawerlayout.addDrawerListener(drawerToggle);
        // sync the toggle indicator with the current state of the start drawer
        drawerToggle.syncState();

        // Every tab change, including those caused by setSelectedItemId from the drawer, back
        // button or showAllWallpapers, comes through here and replaces the content with a fresh
        // fragment and title.
        btmNavBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (R.id.nav_popular == menuItem.getItemId()) {
                    mTxtTitle.setText("Super Category");
                    transaction.replace(R.id.content, new PopularFragment(), "");
                    transaction.commit();
                } else if (R.id.nav_player == menuItem.getItemId()) {
                    mTxtTitle.setText("Players Category");
                    transaction.replace(R.id.content, new PlayerFragment(), "");
                    transaction.commit();
                } else if (R.id.nav_team == menuItem.getItemId()) {
                    mTxtTitle.setText("Teams Category");
                    transaction.replace(R.id.content, new CategoryFragment(), "");
                    transaction.commit();
                } else if (R.id.nav_download == menuItem.getItemId()) {
                    mTxtTitle.setText("Download Wallpaper");
                    transaction.replace(R.id.content, new DownloadFragment(), "");
                    transaction.commit();
                } else if (R.id.nav_home == menuItem.getItemId()) {
                    mTxtTitle.setText("All Wallpapers");
                    transaction.replace(R.id.content, new AllWallpaperFragment(), "");
                    transaction.commit();
                }
                // Returning true marks the tapped item as selected; an id not matched above still
                // becomes selected but leaves the content unchanged.
                return true;
            }
        });
    }

    /**
     * Opens the downloads screen directly, without the interstitial path that leads to
     * OnInterstitialLoaded.
     */
    public void OnClickDownloadWp(View view) {
        startActivity(new Intent(MainActivity.this, DownloadActivity.class));
    }

    @Override
    public void OnInterstitialLoaded() {
        startActivity(new Intent(this, DownloadActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 22 matches the write-permission request in onCreate; an empty result means the request
        // was cancelled and is treated like a refusal.
        if (requestCode == 22) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(MainActivity.this, "You must accept this permission to be able to download wallpaper!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void fetchRemoteConfig() {
        // Without a network only a toast appears and selectedViewId stays as it was, so this
        // method places no fragment.
        if (ProgressHelper.isNetworkAvailable(this)) {
            ProgressHelper.showProgress(this);
            FirebaseRemoteConfig remoteConfig = CoreApp.getInstance().get(RemoteConfigComponent.class).getDefault();
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // A one-second minimum fetch interval keeps cached values from answering repeat calls,
            // such as the retry below.
            settingsBuilder.minimumFetchInterval = 1L;
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
            Tasks.call(remoteConfig.executor, new SetConfigSettingsTask(remoteConfig, configSettings));
            remoteConfig.loadDefaults();
            // Bound to this activity, so the callback is dropped if the activity stops first; it
            // runs after success and failure alike.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    try {
                        // Keys are read in order inside one try; a missing key makes get return
                        // null and throw, leaving that field and every later one unchanged.
                        GoogleAds.getRealID(remoteConfig, true);
                        GoogleAds.RewordAds_FLAG = remoteConfig.getAll().get("srewarded_flag").asBoolean();
                        GoogleAds.ads_counter = (int) remoteConfig.getAll().get("ads_counter").asLong();
                        ProgressHelper.baseUrl = remoteConfig.getAll().get("base_url").asString();
                        ProgressHelper.subUrl = remoteConfig.getAll().get("sub_url").asString();
                        // mTotalCat is read as a double and truncated, so 12.9 becomes 12.
                        ProgressHelper.totalCategories = (int) remoteConfig.getAll().get("mTotalCat").asDouble();
                        ProgressHelper.wallpaperUrl = remoteConfig.getAll().get("wp_url").asString();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // GoogleFLAG becomes true after every completed fetch, whether or not the
                    // reads above succeeded.
                    GoogleAds.GoogleFLAG = true;
                    ProgressHelper.hideProgress();
                    switch (selectedViewId) {
                        case 22:
                            // Example: the first fetch leaves base_url empty, retried turns true
                            // and a second fetch runs; if that one is empty too, a toast appears
                            // and no fragment is shown.
                            if (ProgressHelper.isEmpty(ProgressHelper.baseUrl)) {
                                if (!retried) {
                                    retried = true;
                                    fetchRemoteConfig();
                                } else {
                                    Toast.makeText(MainActivity.this, "Try Later..!", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                showAllWallpapers();
                            }
                            break;
                        case R.id.mIVPrivacy:
                            if (ProgressHelper.isBusy()) {
                                return;
                            }
                            if (ProgressHelper.isEmpty(null)) {
                                Toast.makeText(instance, "Something Went Wrong..!", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(null));
                                startActivity(browseIntent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            Toast.makeText(this, "Turn on Internet please..!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Selecting the home item keeps the bar in step with the fragment placed here.
     */
    public void showAllWallpapers() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        mTxtTitle.setText("All Wallpapers");
        transaction.replace(R.id.content, new AllWallpaperFragment(), "");
        transaction.commit();
        btmNavBar.setSelectedItemId(R.id.nav_home);
    }

    /**
     * Drawer entries reuse the bottom bar: selecting its item runs the tab listener, so fragment
     * changes happen in one place; the drawer closes after every entry.
     */
    public void mOnNavigationClick(View view) {
        switch (view.getId()) {
            case R.id.mTxtHome:
                btmNavBar.setSelectedItemId(R.id.nav_home);
                break;
            case R.id.mTxtPopular:
                btmNavBar.setSelectedItemId(R.id.nav_popular);
                break;
            case R.id.mTxtPlayers:
                btmNavBar.setSelectedItemId(R.id.nav_player);
                break;
            case R.id.mTxtTeam:
                btmNavBar.setSelectedItemId(R.id.nav_team);
                break;
            case R.id.mTxtRateUS:
                final String appPackageName = getPackageName();
                try {
                    // Without an app for market links, the exception is logged and nothing opens.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mTxtDownload:
                btmNavBar.setSelectedItemId(R.id.nav_download);
                break;
            case R.id.mTxtShare:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The app name goes in the subject and a store link in the body text.
                    String msgSting = getResources().getString(R.string.app_name);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, msgSting);
                    String link = "https://play.google.com/store/apps/details?id=com.cr7.ronaldo.wallpaper\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mTxtPrivacy:
                startActivity(new Intent(MainActivity.this, PrivacyActivity.class));
                break;
        }
        mDrawerlayout.closeDrawers();
    }

    public void mOnClickMenu(View view) {
        mDrawerlayout.openDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        // Back on the home tab closes the activity; on any other tab it returns to home first,
        // through the tab listener.
        if (R.id.nav_home == btmNavBar.getSelectedItemId()) {
            finish();
        } else {
            btmNavBar.setSelectedItemId(R.id.nav_home);
        }
    }

    /**
     * Only records which view was tapped; the action runs later, when a config fetch completes and
     * its callback switches on this id.
     */
    public void onMainOptionClick(View view) {
        selectedViewId = view.getId();
    }
}
