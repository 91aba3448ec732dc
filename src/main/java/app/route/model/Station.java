/*
 * JSON model holding one Spot: a coordinate, a name and code, and four integer edges, bottom, top,
 * left and right.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.route.sdk.base.BaseModel;
import app.route.sdk.service.parser.LatLngDeserializer;

public class Station extends BaseModel {

    public static final class Spot extends JsonComposer {

        /**
         * Read from the key "location" through LatLngDeserializer into a LatLng.
         */
        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public String name;
        public String code;
        public int bottom;
        public int top;
        public int left;
        public int right;
    }

    public Spot spot;
}
