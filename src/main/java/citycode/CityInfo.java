package citycode;

/**
 * One city of a country's dial-code list: its name and its STD code as shown.
 */
public class CityInfo {
    public String cityName;
    public String code;

    public CityInfo(String cityName, String code) {
        this.cityName = cityName;
        this.code = code;
    }
}
