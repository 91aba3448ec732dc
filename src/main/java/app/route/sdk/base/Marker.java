/*
 * An empty JsonComposer subclass with no fields or methods of its own.
 */
package app.route.sdk.base;

import com.tencent.map.tools.json.JsonComposer;

public class Marker extends JsonComposer {
}
