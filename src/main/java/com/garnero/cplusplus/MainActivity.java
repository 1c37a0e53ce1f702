package com.garnero.cplusplus;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

import app.programs.ui.ProgramDefinitionsAdapter;
import app.ui.DestinationListener;
import app.ui.NavItemSelectedListener;
import shared.SharedViewModel;
import widget.NavigationDrawerLayout;

/**
 * The start: a toolbar over the navigation host, and a drawer of the top-level screens.
 */
public class MainActivity extends AppCompatActivity implements ProgramDefinitionsAdapter.ProgramsHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The screens read the toolbar from the shared view model when they make their views,
        // which happens after onCreate.
        Toolbar toolbar = findViewById(R.id.toolbar);
        SharedViewModel sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        sharedViewModel.toolbar = toolbar;
        setSupportActionBar(toolbar);
        // Marks the title as set, so the activity's label does not later replace a screen's title.
        getSupportActionBar().setTitle(getTitle());
        sharedViewModel.title.observe(this, toolbar::setTitle);

        NavigationDrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        NavController navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        navigationView.setNavigationItemSelectedListener(new NavItemSelectedListener(navController, navigationView));
        navController.addOnDestinationChangedListener(
                new DestinationListener(new WeakReference<>(navigationView), navController));
        // A destination's label titles the screens that set no title; the others set theirs
        // after this, when they are created.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getLabel() != null) {
                toolbar.setTitle(destination.getLabel());
            }
        });
    }

    /**
     * Hides the soft keyboard; the list adapters call it after they navigate.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
