/*
 * Turns a bounds object into Subway.Bounds by running LatLngDeserializer on its northeast and
 * southwest entries.
 */
package app.route.sdk.service.parser;

import com.tencent.map.tools.json.JsonDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

import app.route.model.Subway;

/**
 * Builds a whole Subway.Bounds from {"northeast":{..},"southwest":{..}}.
 */
public class BoundsDeserializer implements JsonDeserializer {

    @Override
    public Subway.Bounds deserialize(Object json) throws JSONException {
        JSONObject object = (JSONObject) json;
        LatLngDeserializer point = new LatLngDeserializer();
        Subway.Bounds bounds = new Subway.Bounds();
        // get throws JSONException when a corner key is missing, so both corners are required.
        bounds.northeast = point.deserialize(object.get("northeast"));
        bounds.southwest = point.deserialize(object.get("southwest"));
        return bounds;
    }
}
