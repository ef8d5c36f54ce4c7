/*
 * Walks a vehicle's vault from start to finish. VaultActivity's grid loads the documents of
 * vehicle 101 as transporter1, and a seeded tile's image is fetched into the cache and shown. A
 * touch on the add tile starts VaultImageUploadActivity, which asks for an image, takes a
 * generated PNG as the picked result and saves the crop. Restarting the vault then shows one more
 * tile. GraphicsMode NATIVE gives Robolectric real bitmap encoding, so the PNG written here holds
 * real image data. Waits chain clockRuns into their conditions so that the main looper's clock
 * moves forward on each check.
 */
package com.renlavel.gps.tracker.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.login.AppConstants;
import app.login.AppPreferences;
import testing.StandIn;

/** A vehicle's document vault from its action sheet: the grid, then adding a picked and cropped image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VaultActivityTest {

    /**
     * Advances the main looper's clock by 100 ms and always returns true, so it can lead an &&
     * inside an await condition and move time forward on every check.
     */
    private static boolean clockRuns() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    @Test
    public void seededImagesShowAndAnUploadedOneJoinsTheGrid() throws Exception {
        // Android starts Picasso's provider (from its AAR manifest) with the app; Robolectric doesn't
        AppPreferences.accessor.setAccessToken(StandIn.server().store().issueToken("transporter1"));
        // transporter1's client is stored in preferences as Gson JSON before the activity is
        // built.
        AppPreferences.accessor.setClientDetail(new Gson().toJson(StandIn.server().store().user("transporter1").client));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VaultActivity.class)
                .putExtra(AppConstants.vehicleIdKey, "101")
                .putExtra(AppConstants.vehicleNoKey, "MH12AB1001");
        ActivityController<VaultActivity> controller = Robolectric.buildActivity(VaultActivity.class, intent).setup();
        VaultActivity vault = controller.get();
        GridAdapter grid = vault.getGridAdapter();
        // pollution, insurance, one other document, and the add tile
        StandIn.await(() -> grid.getItemCount() == 4);
        // View type 2 marks the add tile, which is the last of the four.
        assertEquals(2, grid.getItemViewType(3));

        RecyclerView list = vault.getBinding().gridRecyclerview;
        // a seeded document's image fails at its web address, comes from the bucket, and then shows with its title
        GridAdapter.GridItemViewHolder tile = (GridAdapter.GridItemViewHolder) grid.onCreateViewHolder(list, 1);
        grid.onBindViewHolder(tile, 0);
        // Picasso batches its answers on a timer: let the clock run
        StandIn.await(() -> clockRuns() && new File(vault.getCacheDir(), "client1/puc-MH12AB1001.jpg").exists());
        // Binding again once the file exists lets the tile pick up the cached image and its title.
        grid.onBindViewHolder(tile, 0);
        StandIn.await(() -> clockRuns() && "Pollution".contentEquals(tile.getBinding().gridItemTitle.getText()));
        tile.getBinding().rootLayout.performClick();
        assertEquals(VaultItemDetailActivity.class.getName(), shadowOf(vault).getNextStartedActivity().getComponent().getClassName());

        // a finger on the add tile's centre
        list.scrollToPosition(3);
        clockRuns();
        // After the scroll and the clock run, the add tile has a holder with a real size and
        // position.
        View plus = list.findViewHolderForAdapterPosition(3).itemView;
        int[] at = new int[2];
        plus.getLocationInWindow(at);
        // Centre in window coordinates: a tile at (0, 500) that is 300 by 300 is touched at (150,
        // 650).
        float x = at[0] + plus.getWidth() / 2f, y = at[1] + plus.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching down and then up 50 ms later at the decor view sends the tap through the
        // real view hierarchy, so the tile's own touch handling decides what starts.
        vault.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        vault.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        clockRuns();
        Intent addIntent = shadowOf(vault).getNextStartedActivity();

        VaultImageUploadActivity upload = Robolectric.buildActivity(VaultImageUploadActivity.class, addIntent).setup().get();
        // The upload screen starts by asking for content for a result.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // An 8 by 8 ARGB PNG in the cache dir serves as the picked image and is handed back as
            // a file Uri.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        upload.getBinding().btnShowCropped.performClick();
        // The upload activity finishes itself once the save succeeds.
        StandIn.await(upload::isFinishing);
        assertEquals("save successfully", ShadowToast.getTextOfLatestToast());

        // Running the vault from pause back through resume makes it show the grid again, now one
        // tile longer.
        controller.pause().stop().restart().start().resume();
        StandIn.await(() -> grid.getItemCount() == 5);
        // The vault collection's JSON text must hold a list that ends in a .jpg name, the saved
        // upload.
        assertTrue(StandIn.server().store().collection("tickets.vaults").toString().contains(".jpg\"]"));
    }
}
