/*
 * JSON model of ordered steps. Segments wraps Step entries, each with distance, duration, an
 * instruction, a road name, a point list and Meta turns.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.service.parser.LatLngListDeserializer;

public class RouteSegments extends BaseRoute {

    public static final class Step extends JsonComposer {

        public float distance;
        public float duration;
        public String instruction;
        public String roadName;
        /**
         * points goes through LatLngListDeserializer into map SDK coordinates.
         */
        @Json(deserializer = LatLngListDeserializer.class)
        public List<LatLng> points;
        public List<Meta> turns;
    }

    public static final class Segments extends JsonComposer {

        public List<Step> steps;
    }

    public Segments segments;
}
