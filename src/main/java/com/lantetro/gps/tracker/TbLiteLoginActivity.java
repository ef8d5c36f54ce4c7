/*
 * Login screen variant that toggles password masking, loads a logo into the login header and names
 * the activity started next. onCreate loads the stored image URL with Picasso, scaled to 512 by
 * 512, and falls back to the bundled login logo when no URL is stored. togglePasswordVisibility
 * switches between masked and plain text and swaps the eye icon to match.
 */
package com.lantetro.gps.tracker;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.core.content.ContextCompat;

import app.binding.LoginBinding;

import app.login.AppPreferences;

import app.login2.LoginActivity2;

import com.hybrid.gps.R;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

public final class TbLiteLoginActivity extends LoginActivity2 {

    @Override
    public void togglePasswordVisibility() {
        LoginBinding binding = getBinding();

        // The current transformation is compared with the shared PasswordTransformationMethod
        // instance; anything else, including no transformation, counts as visible, so that tap
        // masks the text.
        if (Intrinsics.areEqual(binding.edtPassword.getTransformationMethod(), PasswordTransformationMethod.getInstance())) {
            binding.btnShow.setBackgroundResource(R.drawable.hide_eye_icon);
            binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.btnShow.setBackgroundResource(R.drawable.show_eye_icon);
            binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        CharSequence charSequence = binding.edtPassword.getText();
        Intrinsics.checkNotNullExpressionValue(charSequence, "edtPassword.text");

        // The cursor is placed at the end of the text after the switch; for empty text the move is
        // skipped.
        boolean hasText = charSequence.length() > 0;
        if (hasText) {
            binding.edtPassword.setSelection(binding.edtPassword.getText().length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppPreferences.accessor.getImageUrl() != null) {
            Picasso.get().load(AppPreferences.accessor.getImageUrl()).resize(512, 512).into(getBinding().appNameTxt);
        } else {
            getBinding().appNameTxt.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.loginlogo));
        }
    }

    @Override
    public Intent createNextIntent() {
    return new Intent(this, TbLiteHomeActivity.class);
}
}
