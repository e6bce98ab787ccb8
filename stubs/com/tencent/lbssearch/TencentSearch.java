// Stand-in for the Tencent search web service: reverse geocoding answered from a small gazetteer
// (gazetteer.txt beside this class, lines "lat,lng,address"). The nearest place within MAX_RANGE_M
// gives the address; none in range is a failure. Replies arrive on the main looper.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Answers geo2address without any network request, unlike the real service: each gazetteer line's
 * great-circle distance to the query point is compared, ties going to the later line, and the
 * reply or a fixed 404/500 failure is posted to the main looper after the whole file is read.
 */
public class TencentSearch {
    private static final double MAX_RANGE_M = 3000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        LatLng point = param.getLocation();
        String address = null;
        double best = MAX_RANGE_M;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                TencentSearch.class.getResourceAsStream("gazetteer.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",", 3);
                if (f.length < 3) continue;
                double d = distance(point, Double.parseDouble(f[0]), Double.parseDouble(f[1]));
                if (d <= best) {
                    best = d;
                    address = f[2].trim();
                }
            }
        } catch (IOException e) {
            mainHandler.post(() -> listener.onFailure(500, "gazetteer unreadable", e));
            return;
        }
        if (address == null) {
            mainHandler.post(() -> listener.onFailure(404, "no address near " + point.latitude + "," + point.longitude, null));
            return;
        }
        Geo2AddressResultObject reply = new Geo2AddressResultObject();
        reply.result = new Geo2AddressResultObject.ReverseAddressResult();
        reply.result.address = address;
        mainHandler.post(() -> listener.onSuccess(200, reply));
    }

    // Great-circle distance in metres.
    private static double distance(LatLng a, double lat, double lng) {
        double dLat = Math.toRadians(lat - a.latitude), dLng = Math.toRadians(lng - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
