/*
 * JSON-mapped address holder with province, city, district, street, adcode and postcode strings.
 */
package app.route.model;

import com.tencent.map.tools.json.JsonComposer;

public class Address extends JsonComposer {

    public String province;
    public String city;
    public String district;
    public String street;
    public String adcode;
    public String postcode;
}
