// Stand-in for the location SDK's BDLocation: a position with its address parts.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    double latitude;
    double longitude;
    String country;
    String province;
    String city;
    String district;
    String street;
    /**
     * Nothing in these stubs sets this, so every location reports the network type; the real SDK
     * reports the actual fix type.
     */
    int locType = TypeNetWorkLocation;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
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

    public int getLocType() {
        return locType;
    }
}
