/*
 * Turns a JSON array of point objects into a list of LatLng, element by element, through one
 * shared LatLngDeserializer.
 */
package app.route.sdk.service.parser;

import com.tencent.map.tools.json.JsonDeserializer;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a List of LatLng from an array of {"lat":..,"lng":..}.
 */
public class LatLngListDeserializer implements JsonDeserializer {

    @Override
    public List<LatLng> deserialize(Object json) throws JSONException {
        JSONArray array = (JSONArray) json;
        LatLngDeserializer point = new LatLngDeserializer();
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Order is kept; one bad element throws, and no partial list is returned.
            points.add(point.deserialize(array.get(i)));
        }
        return points;
    }
}
