package com.lantetro.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;
import com.hybrid.gps.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.MapsLogin;
import testing.StandIn;

/** The TbLite variant from its own launcher entry: login, home, drawer, vehicle sheet and its screens. */
@RunWith(RobolectricTestRunner.class)
public class TbLiteTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void server() {
        StandIn.server();
    }

    /** Stopping the screens cancels their refresh timers. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static View item(RecyclerView rv, int i) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.scrollToPosition(i);
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private TbLiteHomeActivity home() {
        MapsLogin.as("transporter1");
        AppPreferences.accessor.setLoggedIn(true);
        AppPreferences.accessor.setRole("TRANSPORTER");
        TbLiteHomeActivity home = open(TbLiteHomeActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static TbLiteVehicleListFragment list(TbLiteHomeActivity home) {
        Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TbLiteVehicleListFragment list = (TbLiteVehicleListFragment) content;
        StandIn.await(() -> list.vehicleListAdapter.getItemCount() > 0);
        return list;
    }

    @Test
    public void launcherLoginOpensTheHomeWithTheVehicleList() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent entry = null;
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(TbLiteLoginActivity.class.getName())) {
                entry = new Intent(launcher).setClassName(app, info.activityInfo.name);
            }
        }
        assertNotNull(entry);
        TbLiteLoginActivity login = open(TbLiteLoginActivity.class, entry);
        login.getBinding().btnShow.performClick();
        assertEquals(android.text.method.HideReturnsTransformationMethod.getInstance(),
                login.getBinding().edtPassword.getTransformationMethod());
        login.getBinding().edtUserName.setText("transporter1");
        login.getBinding().edtPassword.setText("Trans@101");
        login.getBinding().btnSubmit.performClick();
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent homeIntent = next(login);
        assertEquals(TbLiteHomeActivity.class.getName(), name(homeIntent));
        TbLiteHomeActivity home = open(TbLiteHomeActivity.class, homeIntent);
        TbLiteVehicleListFragment list = list(home);
        assertEquals(3, list.vehicleListAdapter.getItemCount());
        assertEquals("3", list.binding.tvAll.getText().toString());
    }
}
