/*
 * Hosts every screen of the app. onCreate inflates the layout, makes the toolbar the support
 * action bar, and ties both the action bar and the bottom navigation view to the NavHostFragment's
 * NavController. It then starts AdManager and asks it for a banner inside adViewContainer. The up
 * arrow goes through the same controller and AppBarConfiguration, so both fields must be set in
 * onCreate before any up navigation can happen.
 */
package com.bratavio.scamdigitalsafety;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.bratavio.scamdigitalsafety.databinding.ActivityMainBinding;
import com.bratavio.scamdigitalsafety.utils.AdManager;

/**
 * The start: the toolbar and the bottom navigation follow the NavHostFragment's controller, and
 * the banner goes below the screens.
 */
public class MainActivity extends AppCompatActivity {

    private NavController navController;
    private AppBarConfiguration appBarConfiguration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This must come before setupActionBarWithNavController, which sets titles and the up
        // arrow on the support action bar.
        setSupportActionBar(binding.toolbar);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        navController = navHostFragment.getNavController();
        // The five tabs are top-level: no up arrow on them.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.navigation_dashboard, R.id.navigation_checker,
                R.id.navigation_scanner, R.id.navigation_database, R.id.navigation_guides).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // init runs before loadBanner on the same instance. CheckerTest shows that the banner
        // appears only in an activity created after the ad config has arrived.
        AdManager.getInstance().init(this);
        AdManager.getInstance().loadBanner(this, binding.adViewContainer);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navigateUp returns false at a top-level destination or when there is nothing to pop, and
        // then the activity's default handling decides.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
