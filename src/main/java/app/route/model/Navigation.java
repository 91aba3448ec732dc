/*
 * JSON model wrapping one Summary nested three levels deep. Summary holds a title, an address
 * Hint, a Point of named Waypoints, Overlay items, an Address region, a Marker source and a count.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.map.tools.json.annotation.Json;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.route.sdk.base.BaseModel;
import app.route.sdk.base.Marker;
import app.route.sdk.base.Overlay;
import app.route.sdk.service.parser.LatLngDeserializer;

public class Navigation extends BaseModel {

    public static final class Summary extends JsonComposer {

        public static final class Hint extends JsonComposer {

            public String text;
            public String detail;
        }

        /**
         * Point gives each of seven waypoint roles its own field, all sharing the Waypoint shape
         * below.
         */
        public static final class Point extends JsonComposer {

            public static final class Waypoint extends JsonComposer {

                /**
                 * Decoded by LatLngDeserializer from the key "location".
                 */
                @Json(name = "location", deserializer = LatLngDeserializer.class)
                public LatLng location;
                public float weight;
                public String icon;
                public String name;
            }

            public Waypoint start;
            public Waypoint end;
            public Waypoint via;
            public Waypoint exit;
            public Waypoint entry;
            public Waypoint turn;
            public Waypoint lane;
        }

        public String title;
        /**
         * address is typed as Hint, a text and detail pair, not as the Address class used by
         * region.
         */
        public Hint address;
        public Point origin;
        public List<Overlay> items;
        public Address region;
        public Marker source;
        public int count;
    }

    public Summary summary;
}
