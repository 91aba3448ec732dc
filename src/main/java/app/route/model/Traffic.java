/*
 * JSON model whose only top-level field is a status string. TrafficInfo describes one entry with a
 * coordinate, code, name and level, plus lists of names and integer indices.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.base.BaseModel;
import app.route.sdk.service.parser.LatLngDeserializer;

public class Traffic extends BaseModel {

    public static final class TrafficInfo extends JsonComposer {

        /**
         * Decoded by LatLngDeserializer from the key "location".
         */
        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public String code;
        public String name;
        public int level;
        public List<String> names;
        public List<Integer> indices;
    }

    public String status;
}
