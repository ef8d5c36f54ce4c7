/*
 * Login screen built on LoginActivity. Typing a username that exactly matches a saved entry fills
 * in its stored password. Submitting from the button or the keyboard's done action first checks
 * for empty fields. If the remember box is ticked, it then saves a new credential or updates a
 * changed password, and finally calls attemptLogin; createNextIntent points the next screen at
 * HomeActivity.
 */
package app.login2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.LoginBinding;

import com.hybrid.gps.R;
import com.renlavel.gps.tracker.home.HomeActivity;

import java.util.Map;
import java.util.Objects;

public class LoginActivity2 extends LoginActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher {

    /**
     * Set in onCreate and null before it; every listener and helper here reaches the views through
     * it.
     */
    public LoginBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and the content view set before super.onCreate, so the layout is
        // already in place when the parent's onCreate runs.
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        setupUserSuggestions(binding.edtUserName);
        setUpListeners();
    }

    private void setUpListeners() {
        binding.edtUserName.addTextChangedListener(this);
        binding.edtPassword.setOnEditorActionListener(this);
        binding.btnShow.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is consumed; returning false leaves other actions to the default
        // editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            submitLogin();
            return true;
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every username edit; the lookup uses the untrimmed text, so only an exact match
        // of a saved username fills the password.
        Map<String, String> userPasswordMap = getUserPasswordMap();
        if (userPasswordMap != null
                && userPasswordMap.containsKey(binding.edtUserName.getText().toString())) {
            Map<String, String> savedPasswords = getUserPasswordMap();
            String password;
            // Falls back to an empty password if the map is gone or holds null for that name.
            if (savedPasswords == null
                    || (password = savedPasswords.get(binding.edtUserName.getText().toString())) == null) {
                password = "";
            }
            binding.edtPassword.setText(password);
            hideKeyboard();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //not used
    }

    @Override
    public void afterTextChanged(Editable s) {
        //not used
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_show:
                togglePasswordVisibility();
                break;

            case R.id.btn_submit:
                submitLogin();
                break;
        }
    }


    public void togglePasswordVisibility() {
        // The mode is read from the button's label: while it shows the show text the password is
        // hidden, so it is revealed and the label switches to hide.
        if (binding.btnShow.getText().toString().equals(getResources()
                .getString(R.string.login_show))) {
            binding.btnShow.setText(getResources().getString(R.string.login_hide));
            binding.edtPassword.setTransformationMethod(null);
        } else {
            binding.btnShow.setText(getResources().getString(R.string.login_show));
            binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Keeps the caret at the end of the text after the transformation changes.
        if (binding.edtPassword.getText().length() > 0) {
            binding.edtPassword.setSelection(binding.edtPassword.getText().length());
        }
    }

    public final void submitLogin() {
        // The username is trimmed for the empty check but the password is not, so a
        // whitespace-only password passes.
        if (binding.edtUserName.getText().toString().trim().equals("")
                || binding.edtPassword.getText().toString().equals("")) {
            //show error for username or password is empty
            if (binding.edtUserName.getText().toString().trim().equals("")) {
                Toast.makeText(this, getResources().getString(R.string.enter_email),
                        Toast.LENGTH_LONG).show();
            } else if (binding.edtPassword.getText().toString().equals("")) {
                Toast.makeText(this, getResources().getString(R.string.enter_password),
                        Toast.LENGTH_LONG).show();
            }
        } else if (binding.checkView.isChecked() && getUserPasswordMap() != null
                && getUserPasswordMap().containsKey(
                        binding.edtUserName.getText().toString()) && !Objects.equals(getUserPasswordMap()
                .get(binding.edtUserName.getText().toString()),
                binding.edtPassword.getText().toString())) {
            // Reached when remembering is on and the saved password for this exact, untrimmed
            // username differs from the typed one.
            updateUserPassword(binding.edtUserName, binding.edtPassword);
            // attempt to login
            attemptLogin(binding.edtUserName.getText().toString().trim(),
                    binding.edtPassword.getText().toString());
        } else if (binding.checkView.isChecked()
                && getUserPasswordMap() != null
                && !getUserPasswordMap().containsKey(binding.edtUserName.getText().toString())) {
            // Reached when remembering is on and the username is not yet saved; an unticked box, a
            // null map or an already matching password all fall to the last branch, which logs in
            // without saving.
            saveUserLogin(binding.edtUserName, binding.edtPassword);
            // attempt to login
            attemptLogin(binding.edtUserName.getText().toString().trim(),
                    binding.edtPassword.getText().toString());
        } else {
            // attempt to Login
            attemptLogin(binding.edtUserName.getText().toString().trim(),
                    binding.edtPassword.getText().toString());
        }
    }

    @Override
    public Intent createNextIntent() {
        // Overrides the parent's hook so the next screen is HomeActivity.
        return new Intent(LoginActivity2.this, HomeActivity.class);
    }

    public final LoginBinding getBinding() {
        return binding;
    }

    public final void setBinding(LoginBinding binding) {
        this.binding = binding;
    }

}
