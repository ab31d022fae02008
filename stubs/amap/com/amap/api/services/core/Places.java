package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for AMap's place data (its search servers) and for the device's position: the place
 * file amap/places.json on the class path (stubs/amap/places.json) and the system property
 * k9charge.location ("lat,lng"), which defaults to the centre of the file's first city.
 */
public final class Places {

    public static final class City {
        public String name, cityCode, adCode, province, provinceCode;
        public double lat, lng;
        public List<Place> places;
    }

    public static final class Place {
        public String title, type, address, adName, adCode;
        public double lat, lng;
    }

    private static final class File {
        List<City> cities;
    }

    /** A point belongs to the nearest city centre within this distance, in metres. */
    private static final double CITY_RADIUS = 60000;

    private static List<City> cities;

    private Places() {
    }

    public static synchronized List<City> cities() {
        if (cities == null) {
            try (Reader reader = new InputStreamReader(Places.class.getClassLoader().getResourceAsStream("amap/places.json"), StandardCharsets.UTF_8)) {
                cities = new Gson().fromJson(reader, File.class).cities;
            } catch (Exception e) {
                throw new IllegalStateException("amap/places.json not readable", e);
            }
        }
        return cities;
    }

    /** The city whose centre is nearest to the point, if within 60 km; else null. */
    public static City cityAt(double lat, double lng) {
        City best = null;
        double bestDistance = CITY_RADIUS;
        for (City city : cities()) {
            double d = distance(lat, lng, city.lat, city.lng);
            if (d <= bestDistance) {
                best = city;
                bestDistance = d;
            }
        }
        return best;
    }

    /** The city named by its name, city code or ad code; null if none. */
    public static City city(String key) {
        for (City city : cities()) {
            if (city.name.equals(key) || city.cityCode.equals(key) || city.adCode.equals(key)) {
                return city;
            }
        }
        return null;
    }

    /** The device's position: k9charge.location "lat,lng", else the first city's centre. */
    public static double[] here() {
        String value = System.getProperty("k9charge.location");
        if (value != null && value.contains(",")) {
            String[] parts = value.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        }
        City first = cities().get(0);
        return new double[]{first.lat, first.lng};
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The place as a search result; distance is -1 when the search has no centre. */
    public static PoiItem poiItem(City city, Place place, int distance) {
        return new PoiItem(place.title, new LatLonPoint(place.lat, place.lng), place.address, place.adName,
                place.adCode, city.name, city.cityCode, city.provinceCode, distance);
    }
}
