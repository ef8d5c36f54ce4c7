/*
 * Shows a vault item detail screen that does nothing beyond inflating its layout through a view
 * binding and setting it as the content.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;

import com.renlavel.gps.tracker.home.BaseActivity;

import app.binding.VaultItemDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VaultItemDetailActivity extends BaseActivity {

    public VaultItemDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so nothing in the parent's onCreate can read the binding
        // yet.
        VaultItemDetailBinding inflate = VaultItemDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
    }

    /**
     * Throws if called before onCreate has stored the binding; the null return is never reached.
     */
    public final VaultItemDetailBinding getBinding() {
        VaultItemDetailBinding vaultItemDetailBinding = this.binding;
        if (vaultItemDetailBinding != null) {
            return vaultItemDetailBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(VaultItemDetailBinding vaultItemDetailBinding) {
        Intrinsics.checkNotNullParameter(vaultItemDetailBinding, "<set-?>");
        this.binding = vaultItemDetailBinding;
    }
}
