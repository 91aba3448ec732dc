/*
 * JSON model with a count and lists of Plan and Segment entries, each tied to one coordinate with
 * name, start, end, from, to and line strings.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.base.BaseModel;
import app.route.sdk.service.parser.LatLngDeserializer;

public class Bus extends BaseModel {

    public static final class Plan extends JsonComposer {

        /**
         * location is read from the key "location" by LatLngDeserializer into the map SDK's LatLng
         * type; Segment's location below does the same.
         */
        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public String name;
        public String start;
        public String end;
        public String from;
        public String to;
        public String line;
    }

    /**
     * Segment repeats Plan's fields and adds distance, a stop count and direction.
     */
    public static final class Segment extends JsonComposer {

        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public String name;
        public float distance;
        public String start;
        public String end;
        public String from;
        public String to;
        public int stops;
        public String direction;
        public String line;
    }

    public int count;
    public List<Plan> plans;
    public List<Segment> segments;
}
