// Stand-in for the Google Maps SDK (not served here): makes camera moves. Zoom z shows the world
// 256 * 2^z dp wide (Web Mercator), kept within [2, 21].
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((c, map) -> new CameraPosition(latLng, c.zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((c, map) -> new CameraPosition(latLng, clamp(zoom)));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, map) -> new CameraPosition(c.target, clamp(c.zoom - 1)));
    }

    /** Centres the bounds and takes the nearest zoom that shows them whole inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, map) -> {
            float density = map.density();
            // Before the first layout, this stub sizes the map from the screen through
            // GoogleMap.widthPx and heightPx. The real SDK throws IllegalStateException when
            // bounds are applied to a map that has no size yet.
            double widthDp = Math.max(1, map.widthPx() - 2 * padding) / density;
            double heightDp = Math.max(1, map.heightPx() - 2 * padding) / density;
            double lngShare = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latShare = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude))
                    / (2 * Math.PI);
            double zoom = MAX_ZOOM;
            if (lngShare > 0) zoom = Math.min(zoom, log2(widthDp / 256.0 / lngShare));
            if (latShare > 0) zoom = Math.min(zoom, log2(heightDp / 256.0 / latShare));
            return new CameraPosition(bounds.getCenter(), clamp((float) zoom));
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
