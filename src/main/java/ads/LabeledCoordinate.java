/*
 * Declares a type constructed from a text label plus latitude and longitude values.
 */
package ads;

public class LabeledCoordinate {

  public LabeledCoordinate(String label, double latitude, double longitude) {}
}
