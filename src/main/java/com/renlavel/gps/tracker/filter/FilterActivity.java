/*
 * Hosts the filter screen. onCreate reads the caller's activity extra as the source, titles the
 * toolbar from it, and adds a tab fragment and a list fragment, both built with that source, to
 * their frames in one transaction. Tab choices come back through applyFilterType and go to the
 * list fragment. The activity exposes that fragment's selection and select-all state through
 * getSelectedItems and isSelectAll, and the floating button triggers onDoneClicked.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.FilterActivityBinding;

import java.util.Set;

public final class FilterActivity extends BaseFilterActivity implements View.OnClickListener {
    private FragmentManager fragmentManagerHolder;
    private FilterActivityBinding binding;

    private void setupToolbar() {
        // Only the source dashboard gets the dashboard title; any other value, including null,
        // gets the vehicle selection title.
        String title = "dashboard".equals(getSource())
                ? getResources().getString(com.hybrid.gps.R.string.filter_title_for_dashboard)
                : getResources().getString(com.hybrid.gps.R.string.filter_title_vehicle_selection);
        setSupportActionBar(binding != null ? binding.myToolbar : null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        if (binding != null && binding.myToolbar != null) {
            binding.myToolbar.setNavigationIcon(com.hybrid.gps.R.drawable.back_action);
        }
        if (binding != null && binding.myToolbar != null) {
            // The navigation arrow closes the activity without going through onDoneClicked.
            binding.myToolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    @Override
    public void applyFilterType(String filterType) {
        // A null filter name, or a call made before the controller exists, is ignored.
        if (filterType != null) {
            BaseUserFilterFragment controller = getController();
            if (controller != null) {
                controller.onUserSelected(filterType);
            }
        }
    }

    @Override
    public FragmentManager getFragmentManagerHolder() {
        return fragmentManagerHolder;
    }

    @Override
    public void setFragmentManagerHolder(FragmentManager fragmentManagerHolder) {
        this.fragmentManagerHolder = fragmentManagerHolder;
    }

    @Override
    public Set<String> getSelectedItems() {
        BaseUserFilterFragment controller = getController();
        return controller != null ? controller.getSelectedItems() : null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.hybrid.gps.R.id.group_report_fab_menu) {
            onDoneClicked();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FilterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding != null ? binding.getRoot() : null);
        // The source must be stored before setupToolbar and the two factory calls, since all of
        // them read getSource().
        setSource(getIntent().getStringExtra("activity"));
        setupToolbar();
        setFragmentManagerHolder(getSupportFragmentManager());
        FragmentManager fragmentManager = getFragmentManagerHolder();
        FragmentTransaction fragmentTransaction = fragmentManager != null ? fragmentManager.beginTransaction() : null;
        // The tab fragment casts its host to OnFilterSelectedListener in onAttach, so this
        // activity must implement that interface through its base class or attaching the fragment
        // fails.
        setCriteria(FilterTabFragment.factory.newInstance(getSource()));
        setController(FilterUserInfoFragment.factory.newInstance(getSource()));
        FilterTabFragment criteria = getCriteria();
        if (criteria != null && fragmentTransaction != null) {
            fragmentTransaction.add(com.hybrid.gps.R.id.user_fragment_frame, criteria);
        }
        FilterUserInfoFragment controller = getController();
        if (controller != null && fragmentTransaction != null) {
            fragmentTransaction.add(
                    com.hybrid.gps.R.id.user_info_fragment_frame,
                    controller
            );
        }
        // Both fragments are added in a single commit, so they attach together after this method
        // returns.
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
        }
        if (binding != null && binding.groupReportFabMenu != null) {
            binding.groupReportFabMenu.setOnClickListener(this);
        }
    }

    @Override
    public boolean isSelectAll() {
        BaseUserFilterFragment controller = getController();
        // Returns false when there is no controller or when its adapter is not created yet, since
        // getSelectAllState then yields null.
        return controller != null && Boolean.TRUE.equals(controller.getSelectAllState());
    }
}
