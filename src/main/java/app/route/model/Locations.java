/*
 * Holds a list of coordinates that LatLngListDeserializer reads from the JSON key "locations" into
 * the field points.
 */
package app.route.model;

import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.base.BaseModel;
import app.route.sdk.service.parser.LatLngListDeserializer;

public class Locations extends BaseModel {

    @Json(name = "locations", deserializer = LatLngListDeserializer.class)
    public List<LatLng> points;
}
