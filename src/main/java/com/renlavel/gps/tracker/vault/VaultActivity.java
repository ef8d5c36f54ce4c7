/*
 * Hosts the vault grid screen: it builds its view binding, sets up a toolbar titled "Vault" with a
 * back arrow that closes the screen, and attaches the inherited grid adapter to a two-column grid
 * with this activity as the adapter's listener. requestUpload, also inherited, runs on first
 * creation and again each time the activity restarts after being stopped.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.VaultBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VaultActivity extends AbstractVaultActivity {

    public VaultBinding binding;

    private final void setupToolbar() {
        setSupportActionBar(getBinding().myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Vault");
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().myToolbar.setNavigationIcon(com.hybrid.gps.R.drawable.back_action);
        VaultActivity activity = this;
        // Closes the screen without pushing anything new, so it acts like the system back button.
        getBinding().myToolbar.setNavigationOnClickListener(view -> onBackClick(activity, view));
    }

    private static final void onBackClick(VaultActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is built and the content view set before super.onCreate, so the binding is
        // ready before the parent class's onCreate runs.
        VaultBinding inflate = VaultBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Two columns; each item takes one cell.
        getBinding().gridRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().gridRecyclerview.setAdapter(getGridAdapter());
        GridAdapter gridAdapter = getGridAdapter();
        if (gridAdapter != null) {
            // Passing this works only because the activity, through its parent, implements
            // GridAdapter.ItemActionListener.
            gridAdapter.setListener(this);
        }
        requestUpload();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Repeats the call made in onCreate, so coming back to this screen from another one runs
        // it again.
        requestUpload();
    }

    public final VaultBinding getBinding() {
        VaultBinding vaultBinding = this.binding;
        if (vaultBinding != null) {
            return vaultBinding;
        }
        // Throws if read before onCreate has set the binding; the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(VaultBinding vaultBinding) {
        Intrinsics.checkNotNullParameter(vaultBinding, "<set-?>");
        this.binding = vaultBinding;
    }
}
