package ads;

public class LabeledCoordinate {

  public LabeledCoordinate(String locStr, double lon, double d) {}
}
