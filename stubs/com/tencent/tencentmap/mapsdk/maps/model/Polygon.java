// Stand-in for the Tencent map SDK: a polygon overlay (the app only declares a field of this type).
package com.tencent.tencentmap.mapsdk.maps.model;

public class Polygon {
}
