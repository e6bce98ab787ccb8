// Stand-in for the Tencent search service: place search parameters (the app builds a nearby-area
// one but never sends it).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    public static class Nearby {
        private LatLng point;
        private int r;
        private boolean autoExtend;

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby r(int r) {
            this.r = r;
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
