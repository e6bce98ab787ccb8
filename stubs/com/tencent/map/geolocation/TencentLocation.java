// Stand-in for the Tencent location SDK: one location fix with its address parts.
package com.tencent.map.geolocation;

public class TencentLocation {
    public static final int ERROR_OK = 0;
    /** No fix could be made (the device stand-in has no location set). */
    public static final int ERROR_UNKNOWN = 404;
    private final double latitude, longitude;
    private final String province, city, district, street, streetNo;
    private final long time;

    TencentLocation(double latitude, double longitude, String province, String city, String district,
                    String street, String streetNo, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNo = streetNo;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    // The device stand-in reports a still, exact fix at sea level.
    public float getAccuracy() {
        return 0f;
    }

    public double getAltitude() {
        return 0;
    }

    public float getBearing() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public long getTime() {
        return time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }
}
