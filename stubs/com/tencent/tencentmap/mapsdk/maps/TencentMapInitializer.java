// Stand-in for the Tencent map SDK: privacy consent before the map is used.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    public static void setAgreePrivacy(boolean agree) {
        // the stand-in map collects nothing, so consent changes nothing here
    }
}
