// Stand-in for the Tencent map SDK: map controls and gestures (nothing is drawn, so these only accept the settings).
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScaleViewEnabled(boolean enabled) {
    }

    public void setScaleViewFadeEnable(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
