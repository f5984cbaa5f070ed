// Stand-in for the Google Maps SDK (not served here): the view that holds a GoogleMap. It draws
// nothing. Once onCreate has run, getMapAsync hands the map to the callback on the main thread;
// the camera is kept across onSaveInstanceState / onCreate. The other lifecycle calls have
// nothing to do locally.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("camera.zoom")) {
            map.setCameraPosition(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble("camera.lat"), savedInstanceState.getDouble("camera.lng")),
                    savedInstanceState.getFloat("camera.zoom")));
        }
        created = true;
        for (OnMapReadyCallback callback : waiting) ready(callback);
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) ready(callback);
        else waiting.add(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble("camera.lat", camera.target.latitude);
        outState.putDouble("camera.lng", camera.target.longitude);
        outState.putFloat("camera.zoom", camera.zoom);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
