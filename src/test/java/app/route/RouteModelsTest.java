/*
 * Parses small JSON literals into the route model classes with JsonComposer.fromJson. It checks
 * that fields, nested objects, lists and absent keys come out as expected. The literals use
 * org.json's lenient syntax of unquoted keys and single-quoted strings, and points reuse the fixed
 * strings P and Q.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tencent.map.tools.json.JsonComposer;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.route.model.Bus;
import app.route.model.Guide;
import app.route.model.Locations;
import app.route.model.Navigation;
import app.route.model.Route;
import app.route.model.RouteSegments;
import app.route.model.SearchResult;
import app.route.model.Station;
import app.route.model.Subway;
import app.route.model.Traffic;
import app.route.model.Walk;

@RunWith(RobolectricTestRunner.class)
public class RouteModelsTest {

    /**
     * Both coordinates are exact binary fractions, such as 39.5 and 116.25, so parsing yields the
     * same doubles and the zero-delta comparisons in assertPoint hold.
     */
    private static final String P = "{lat:39.5,lng:116.25}";
    private static final String Q = "{lat:31.5,lng:121.75}";

    /**
     * Wraps the string in a JSONObject first, so malformed text throws JSONException before any
     * binding.
     */
    private static <T extends JsonComposer> T parse(Class<T> type, String json) throws Exception {
        return JsonComposer.fromJson(type, new JSONObject(json));
    }

    private static void assertPoint(double lat, double lng, LatLng point) {
        assertEquals(lat, point.latitude, 0);
        assertEquals(lng, point.longitude, 0);
    }

    @Test
    public void searchResult() throws Exception {
        SearchResult.Detail d = parse(SearchResult.class, "{result:{location:" + P
                + ",address:{province:'BJ',city:'Beijing',adcode:'110000'},tag:{},height:1.5,width:2,index:3,count:4}}").result;
        assertPoint(39.5, 116.25, d.location);
        assertEquals("Beijing", d.address.city);
        assertEquals("110000", d.address.adcode);
        assertNotNull(d.tag);
        // 1.5 is exact as a float, so the float field compares equal with zero delta.
        assertEquals(1.5f, d.height, 0);
        assertEquals(4, d.count);
    }

    @Test
    public void stationKeepsDefaultsForMissingKeys() throws Exception {
        Station.Spot spot = parse(Station.class, "{spot:{location:" + P + ",name:'Xizhimen',top:5,right:9}}").spot;
        assertPoint(39.5, 116.25, spot.location);
        assertEquals("Xizhimen", spot.name);
        assertEquals(5, spot.top);
        assertEquals(9, spot.right);
        // bottom and code are absent from the JSON, so they keep the Java defaults 0 and null.
        assertEquals(0, spot.bottom);
        assertNull(spot.code);
        // An empty object leaves the nested spot null rather than creating an empty instance.
        assertNull(parse(Station.class, "{}").spot);
    }

    @Test
    public void locationsReadFromLocationsKey() throws Exception {
        // The list sits under the key locations but is expected in the field points, so the
        // field's JSON key differs from its name.
        List<LatLng> points = parse(Locations.class, "{locations:[" + P + "," + Q + "]}").points;
        assertEquals(2, points.size());
        assertPoint(31.5, 121.75, points.get(1));
    }

    @Test
    public void bus() throws Exception {
        Bus bus = parse(Bus.class, "{count:2,plans:[{location:" + P + ",name:'A',line:'1'},{name:'B'}],"
                + "segments:[{location:" + Q + ",distance:1200.5,stops:3,direction:'north'}]}");
        assertEquals(2, bus.count);
        assertEquals(2, bus.plans.size());
        // The second plan gives only a name; the test checks that it still parses and keeps its
        // order.
        assertEquals("B", bus.plans.get(1).name);
        assertPoint(39.5, 116.25, bus.plans.get(0).location);
        Bus.Segment segment = bus.segments.get(0);
        assertPoint(31.5, 121.75, segment.location);
        // 1200.5 is exact as a float, so the float distance compares with zero delta.
        assertEquals(1200.5f, segment.distance, 0);
        assertEquals(3, segment.stops);
        assertEquals("north", segment.direction);
    }

    @Test
    public void guide() throws Exception {
        Guide guide = parse(Guide.class, "{count:2,nodes:[{id:'n1',address:{},location:" + P
                + ",extra:{label:'speed',min:1,max:5,step:2}},{id:'n2'}]}");
        assertEquals(2, guide.nodes.size());
        Guide.Node node = guide.nodes.get(0);
        assertNotNull(node.address);
        assertPoint(39.5, 116.25, node.location);
        assertEquals("speed", node.extra.label);
        assertEquals(5, node.extra.max);
        assertEquals(2, node.extra.step);
        // The second node has only an id, so its extra object is expected to stay null.
        assertNull(guide.nodes.get(1).extra);
    }

    @Test
    public void navigation() throws Exception {
        Navigation.Summary s = parse(Navigation.class, "{summary:{title:'T',address:{text:'x',detail:'y'},"
                + "origin:{start:{location:" + P + ",weight:0.5,name:'S'},end:{location:" + Q + ",icon:'e'}},"
                + "items:[{},{}],region:{city:'Shanghai'},source:{},count:2}}").summary;
        assertEquals("y", s.address.detail);
        assertPoint(39.5, 116.25, s.origin.start.location);
        assertEquals(0.5f, s.origin.start.weight, 0);
        assertPoint(31.5, 121.75, s.origin.end.location);
        // origin gives only start and end, so via is expected to stay null.
        assertNull(s.origin.via);
        // Two empty objects still give two list entries.
        assertEquals(2, s.items.size());
        assertEquals("Shanghai", s.region.city);
        assertNotNull(s.source);
        assertEquals(2, s.count);
    }

    @Test
    public void route() throws Exception {
        Route.Leg leg = parse(Route.class, "{legs:{items:[{origin:'A',mode:'drive',cost:{value:12},destination:3.5,"
                + "duration:{seconds:90.5},shape:[" + P + "," + Q + "],distance:1000,notes:[{code:'c',weight:1.5,indices:[1,2,3]}],"
                + "stops:[{location:" + Q + ",name:'s1'}],tags:['toll','fast']}]}}").legs.items.get(0);
        assertEquals(12, leg.cost.value);
        assertEquals(90.5, leg.duration.seconds, 0);
        // destination is a bare number here and is read into a float field.
        assertEquals(3.5f, leg.destination, 0);
        assertEquals(2, leg.shape.size());
        assertPoint(31.5, 121.75, leg.shape.get(1));
        assertEquals(1.5f, leg.notes.get(0).weight, 0);
        // Equality with Arrays.asList(1, 2, 3) holds only if the elements are Integer; a list of
        // Long or Double with the same values would not be equal.
        assertEquals(Arrays.asList(1, 2, 3), leg.notes.get(0).indices);
        assertEquals("s1", leg.stops.get(0).name);
        assertPoint(31.5, 121.75, leg.stops.get(0).location);
        assertEquals(Arrays.asList("toll", "fast"), leg.tags);
    }

    @Test
    public void routeSegments() throws Exception {
        List<RouteSegments.Step> steps = parse(RouteSegments.class, "{segments:{steps:[{distance:10,duration:20,"
                + "instruction:'go',roadName:'R',points:[" + P + "," + Q + "],turns:[{title:'left'}]},{instruction:'stop'}]}}").segments.steps;
        // The second step has only an instruction; its missing fields are not checked.
        assertEquals(2, steps.size());
        assertEquals("R", steps.get(0).roadName);
        assertEquals(20f, steps.get(0).duration, 0);
        assertPoint(39.5, 116.25, steps.get(0).points.get(0));
        assertEquals("left", steps.get(0).turns.get(0).title);
        assertEquals("stop", steps.get(1).instruction);
    }

    @Test
    public void subwayStepsBecomeTrackOrRamp() throws Exception {
        // start and end exceed the int range of about 2.1 billion, so they need long fields, and
        // the assert uses a long literal.
        Subway.Path path = parse(Subway.class, "{group:{lines:[{start:1700000000000,end:1700000360000,length:5.5,"
                + "bounds:{northeast:" + P + ",southwest:" + Q + "},"
                + "steps:[{name:'t',name2:'t2',width:3,shape:[" + P + "],meta:[{code:'m'}]},"
                + "{name:'r',stations:[{name:'sec',length:2.5,shape:[" + Q + "],start:{location:" + P + ",pair:{key:'k',value:'v'}},"
                + "stations:[{name:'a'},{name:'b'}],order:1,option:{text:'x'}}]}]}]}}").group.lines.get(0);
        assertEquals(1700000360000L, path.end);
        // northeast takes P and southwest takes Q only to check which key feeds which field; the
        // coordinates need not form a real box.
        assertPoint(39.5, 116.25, path.bounds.northeast);
        assertPoint(31.5, 121.75, path.bounds.southwest);
        // The first step has no stations key, so by ShapeDeserializer's rule it is expected to be
        // a Track; otherwise the cast throws ClassCastException.
        Subway.Track track = (Subway.Track) path.steps.get(0);
        assertEquals("t", track.name);
        assertEquals("t2", track.name2);
        assertPoint(39.5, 116.25, track.shape.get(0));
        assertEquals("m", track.meta.get(0).code);
        // The second step has a stations key and so is expected to be a Ramp.
        Subway.Ramp ramp = (Subway.Ramp) path.steps.get(1);
        assertEquals("r", ramp.name);
        // A Ramp's stations entries hold their own nested stations list, two levels deep.
        Subway.Section section = ramp.stations.get(0);
        assertEquals(2.5, section.length, 0);
        assertEquals("v", section.start.pair.value);
        assertPoint(39.5, 116.25, section.start.location);
        assertEquals("b", section.stations.get(1).name);
        assertEquals("x", section.option.text);
    }

    @Test
    public void trafficAndTrafficInfo() throws Exception {
        assertEquals("slow", parse(Traffic.class, "{status:'slow'}").status);
        // The nested TrafficInfo class is parsed directly as the top-level type.
        Traffic.TrafficInfo info = parse(Traffic.TrafficInfo.class,
                "{location:" + P + ",code:'c',name:'n',level:2,names:['a','b'],indices:[4,5]}");
        assertPoint(39.5, 116.25, info.location);
        assertEquals(2, info.level);
        assertEquals(Arrays.asList("a", "b"), info.names);
        // indices compares equal only when its elements are Integer, as in the route test.
        assertEquals(Arrays.asList(4, 5), info.indices);
    }

    @Test
    public void walk() throws Exception {
        List<Walk.Item> list = parse(Walk.class, "{items:{list:[{kind:'stairs',height:1.5,points:[" + P + "," + Q + "],"
                + "meta:[{indices:[4]}]},{kind:'flat'}]}}").items.list;
        assertEquals(2, list.size());
        assertEquals(1.5f, list.get(0).height, 0);
        assertPoint(31.5, 121.75, list.get(0).points.get(1));
        // Arrays.asList(4) is a one-element list of Integer, matching the single index.
        assertEquals(Arrays.asList(4), list.get(0).meta.get(0).indices);
        assertEquals("flat", list.get(1).kind);
    }
}
