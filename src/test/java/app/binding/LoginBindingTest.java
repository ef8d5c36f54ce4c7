/*
 * Inflates the login layout through its generated binding under Robolectric and checks that the
 * root and each bound view are present.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.hybrid.gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates the login screen's layout through its binding and checks that every view is found. */
@RunWith(RobolectricTestRunner.class)
public class LoginBindingTest {
    @Test
    public void inflatesLoginLayout() {
        // Wrapping the application in AppTheme lets the inflater resolve theme attributes from
        // that theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LoginBinding binding = LoginBinding.inflate(LayoutInflater.from(context));

        RelativeLayout root = binding.getRoot();
        assertNotNull(root);
        // The user-name field's root view being the binding's root shows that the fields come from
        // the same inflated tree.
        assertSame(root, binding.edtUserName.getRootView());
        assertNotNull(binding.appNameTxt);
        assertNotNull(binding.btnShow);
        assertNotNull(binding.btnSubmit);
        assertNotNull(binding.checkView);
        assertNotNull(binding.edtPassword);
        assertNotNull(binding.edtUserName);
    }
}
