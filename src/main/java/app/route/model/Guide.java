/*
 * JSON model for a list of nodes with a count. Each Node carries naming and area strings, a
 * Marker, a coordinate and optional Extra range settings.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.base.BaseModel;
import app.route.sdk.base.Marker;
import app.route.sdk.service.parser.LatLngDeserializer;

public class Guide extends BaseModel {

    public int count;

    public static final class Node extends JsonComposer {

        /**
         * Extra holds a label with min, max and step integers.
         */
        public static final class Extra extends JsonComposer {

            public String label;
            public int min;
            public int max;
            public int step;
        }

        public String id;
        public String name;
        public String road;
        public String type;
        public String city;
        public String district;
        public Marker address;
        /**
         * Parsed by LatLngDeserializer into a map SDK LatLng.
         */
        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public Extra extra;
    }

    public List<Node> nodes;
}
