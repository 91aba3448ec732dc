/*
 * JSON model for lines as a tree. Group lists Path lines; each Path has start and end values, a
 * length, Bounds and a list of Steps, and a Step is either a Track or a Ramp. A Ramp holds
 * Sections. Each Section carries its own shape, Endpoint start and end with a key-value Pair,
 * Anchor stations and a Label option.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.map.tools.json.annotation.JsonType;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.service.parser.BoundsDeserializer;
import app.route.sdk.service.parser.LatLngDeserializer;
import app.route.sdk.service.parser.LatLngListDeserializer;
import app.route.sdk.service.parser.ShapeDeserializer;

public class Subway extends BaseRoute {

    public static final class Path extends JsonComposer {

        public long start;
        public long end;
        public float length;
        public Bounds bounds;
        public List<Step> steps;
    }

    /**
     * Step is abstract, so it cannot be instantiated directly; ShapeDeserializer, named on the
     * type, has to produce a concrete subclass, of which Track and Ramp are the ones declared
     * here.
     */
    @JsonType(deserializer = ShapeDeserializer.class)
    public static abstract class Step extends JsonComposer {

        public String name;
    }

    public static final class Track extends Step {

        public float width;
        public float height;
        public String name2;
        public String code;
        @Json(deserializer = LatLngListDeserializer.class)
        public List<LatLng> shape;
        public List<Meta> meta;
    }

    public static final class Anchor extends JsonComposer {

        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public String name;
        public String code;
    }

    public static final class Label extends JsonComposer {

        public String text;
        public String color;
    }

    public static final class Section extends JsonComposer {

        public String name;
        public String color;
        public float width;
        public String code;
        public float speed;
        public double length;
        @Json(deserializer = LatLngListDeserializer.class)
        public List<LatLng> shape;
        public Endpoint start;
        public Endpoint end;
        public List<Anchor> stations;
        public int order;
        public Label option;
    }

    public static final class Group extends JsonComposer { public List<Path> lines; }

    /**
     * Bounds names BoundsDeserializer at type level, while its corner fields northeast and
     * southwest carry no field annotation, unlike the other LatLng fields here.
     */
    @JsonType(deserializer = BoundsDeserializer.class)
    public static final class Bounds extends JsonComposer {

        public LatLng northeast;
        public LatLng southwest;
    }

    public static final class Endpoint extends JsonComposer {

        @Json(name = "location", deserializer = LatLngDeserializer.class)
        public LatLng location;
        public String name;
        public String code;
        public Pair pair;
    }

    public static final class Pair extends JsonComposer {

        public String key;
        public String value;
    }

    /**
     * Ramp.stations holds Section objects, whereas Section.stations holds Anchor points.
     */
    public static final class Ramp extends Step { public List<Section> stations; }

    public Group group;
}
