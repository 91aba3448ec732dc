/*
 * JSON model for legs. Route wraps Legs, whose items are Leg entries with mode, cost, duration,
 * distance, a coordinate shape, Meta notes, stops and tags.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.service.parser.LatLngDeserializer;
import app.route.sdk.service.parser.LatLngListDeserializer;

public class Route extends BaseRoute {

    public static final class Stop extends JsonComposer {

        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public String name;
    }

    /**
     * Count and Duration each wrap one number, matching values that arrive nested as objects;
     * duration is seconds held as a double.
     */
    public static final class Count extends JsonComposer { public int value; }

    public static final class Duration extends JsonComposer { public double seconds; }

    public static final class Leg extends JsonComposer {

        public String origin;
        public String mode;
        public Count cost;
        public float destination;
        public Duration duration;
        /**
         * shape is decoded as a list of LatLng by LatLngListDeserializer.
         */
        @Json(deserializer = LatLngListDeserializer.class)
        public List<LatLng> shape;
        public float distance;
        public List<Meta> notes;
        public List<Stop> stops;
        public List<String> tags;
    }

    public static final class Legs extends JsonComposer {

        public List<Leg> items;
    }

    public Legs legs;
}
