/*
 * Lists geofence names loaded by a presenter and opens the geofence editor, either for a tapped
 * entry or to create a new one. onCreate inflates the binding, wires the toolbar, button and
 * authority views, and creates an empty name list before asking the presenter to load. The
 * presenter reports back through onResult, which rebuilds the name list and a new adapter from the
 * returned geofences. Tapping a row stores that geofence as JSON in AppPreferences and then starts
 * GeofenceActivity. onRestart reloads the list, and onDestroy clears the stored selection.
 */
package com.renlavel.gps.tracker.feofence;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import app.errors.ApiError;

import app.login.AppConstants;
import app.login.AppPreferences;

import authority.visibility.AuthorityMenuBinder;
import authority.visibility.ShowWithoutAuthority;

import app.binding.GeofenceNameListBinding;

import com.google.gson.Gson;
import com.hybrid.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeoDetailData;

import geofence.ui.GeofenceListActivity;
import geofence.GeofenceListView;
import geofence.ui.GeofenceNameAdapter;
import geofence.GeofenceNameListPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class GeofenceNameListActivity extends GeofenceListActivity implements GeofenceListView, View.OnClickListener {

    public GeofenceNameListBinding binding;

    /**
     * Ties the geofence-create authority to the floating add button's view id.
     */
    @ShowWithoutAuthority(authorities = Authorities.GEOFENCE_CREATE_AUTHORITY, id = R.id.add_geofence_floading_btn)
    private MenuItem createGeofence;

    private GeofenceNameListPresenter presenter;

    /**
     * Turns a row position into a geofence in three steps: position to name, then the name's index
     * in the name list, then the geofence with a non-null name at that index. Entries that are
     * null or have no name are skipped here exactly as onResult skips them, which keeps the counts
     * aligned. indexOf returns the first match, so duplicate names always open the first such
     * geofence. A name that isn't found gives -1, selected stays null, and Gson writes the string
     * "null".
     */
    private static final void openGeofenceDetails(GeofenceNameListActivity activity, AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Gson gson = new Gson();
        GeofenceNameAdapter geofenceAdapter = activity.getGeofenceAdapter();
        String selectedGeofenceName = String.valueOf(geofenceAdapter != null ? geofenceAdapter.getItem(position) : null);
        int idx = activity.getGeofenceNameList().indexOf(selectedGeofenceName);
        List<GeoDetailData> geofenceList = activity.getGeofenceList();
        GeoDetailData selected = null;
        if (geofenceList != null) {
            int named = 0;
            for (GeoDetailData detail : geofenceList) {
                if (detail != null && detail.getName() != null) {
                    if (named == idx) {
                        selected = detail;
                        break;
                    }
                    named++;
                }
            }
        }
        String selectedGeofenceData = gson.toJson(selected, GeoDetailData.class);
        AppPreferences.accessor.setSelectedGeofenceData(selectedGeofenceData);
        activity.startActivity(new Intent(activity, GeofenceActivity.class));
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().tl.myToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Geofences");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setHomeButtonEnabled(true);
        }
    }

    private final void setupClickListeners() {
        getBinding().addGeofenceFloadingBtn.setOnClickListener(this);
    }

    public final void openAddGeofence() {
        Intent intent = new Intent(this, GeofenceActivity.class);
        // Only the create path sends this extra, so the detail path (openGeofenceDetails) reaches
        // GeofenceActivity without it.
        intent.putExtra(AppConstants.instance.getGeofenceUser(), "transpoter");
        startActivity(intent);
    }

    /**
     * Throws if called before onCreate has run setBinding.
     */
    public final GeofenceNameListBinding getBinding() {
        GeofenceNameListBinding geofenceNameListBinding = this.binding;
        if (geofenceNameListBinding != null) {
            return geofenceNameListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(GeofenceNameListBinding geofenceNameListBinding) {
        Intrinsics.checkNotNullParameter(geofenceNameListBinding, "<set-?>");
        this.binding = geofenceNameListBinding;
    }

    @Override
    public void onResult(ApiResponseModel<List<GeoDetailData>> response, ApiError error) {
        int it;
        getLoadingAnimation().hide();
        if (error == null) {
            setGeofenceList(response != null ? response.getData() : null);
            // Clearing first is needed because onRestart reloads. Without it, each reload would
            // append every name again.
            getGeofenceNameList().clear();
            Log.d("i have to see", "" + response);
            List<GeoDetailData> geofenceList = getGeofenceList();
            if (geofenceList != null) {
                Iterable indices = CollectionsKt.getIndices(geofenceList);
                if (indices != null) {
                    Iterator iterator = indices.iterator();
                    while (iterator.hasNext()) {
                        it = ((IntIterator) iterator).nextInt();
                        List<GeoDetailData> geofenceList2 = getGeofenceList();
                        if (geofenceList2 != null) {
                            GeoDetailData detail = geofenceList2.get(it);
                            if (detail != null) {
                                String name = detail.getName();
                                // Geofences without a name get no row, so the name list can be
                                // shorter than the geofence list; openGeofenceDetails allows for
                                // this.
                                if (name != null) {
                                    getGeofenceNameList().add(name);
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is set after the loop, so a null or empty response also replaces the
            // list view's rows.
            setGeofenceAdapter(new GeofenceNameAdapter(this, getGeofenceNameList()));
            getBinding().geofenceNameListView.setAdapter(getGeofenceAdapter());
        } else {
            handleError(error);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        if (view.getId() == R.id.add_geofence_floading_btn) {
            openAddGeofence();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeofenceNameListBinding binding = GeofenceNameListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().getRoot());
        setupToolbar();
        setupClickListeners();
        AuthorityMenuBinder.Companion instance = AuthorityMenuBinder.Companion;
        RelativeLayout relativeLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
        instance.applyToView(this, relativeLayout);
        // Must come before loadGeofences, because onResult clears and refills this list.
        setGeofenceNameList(new ArrayList<>());
        this.presenter = new GeofenceNameListPresenter(this);
        getLoadingAnimation().show();
        GeofenceNameListPresenter geofenceNameListPresenter = this.presenter;
        if (geofenceNameListPresenter != null) {
            geofenceNameListPresenter.loadGeofences();
        }
        getBinding().geofenceNameListView.setDivider(null);
        getBinding().geofenceNameListView.setDividerHeight(0);
        // The listener is attached after the load request is sent, but rows exist only once
        // onResult has installed an adapter.
        getBinding().geofenceNameListView.setOnItemClickListener((parent, view, position, id) -> openGeofenceDetails(this, parent, view, position, id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the selected geofence that openGeofenceDetails stored.
        AppPreferences.accessor.clearSelectedGeofenceData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GeofenceNameListPresenter geofenceNameListPresenter = this.presenter;
        if (geofenceNameListPresenter != null) {
            geofenceNameListPresenter.loadGeofences();
        }
    }
}
