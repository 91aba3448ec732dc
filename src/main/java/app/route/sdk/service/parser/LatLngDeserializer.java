/*
 * Reads a point object's lat and lng numbers into a LatLng; getDouble throws JSONException if
 * either key is missing.
 */
package app.route.sdk.service.parser;

import com.tencent.map.tools.json.JsonDeserializer;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a LatLng from {"lat":..,"lng":..}.
 */
public class LatLngDeserializer implements JsonDeserializer {

    @Override
    public LatLng deserialize(Object json) throws JSONException {
        JSONObject point = (JSONObject) json;
        return new LatLng(point.getDouble("lat"), point.getDouble("lng"));
    }
}
