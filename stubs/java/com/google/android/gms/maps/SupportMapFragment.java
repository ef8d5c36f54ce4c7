/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (see GoogleMap.java): a fragment holding one
 * GoogleMap, handed to each OnMapReadyCallback on the main looper.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
