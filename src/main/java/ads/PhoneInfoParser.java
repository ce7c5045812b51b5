package ads;

public class PhoneInfoParser {
    public String firstPart;
    public String secondPart;

    /**
     * Input of 10 characters or fewer returns null. Longer input must contain ",1", or substring
     * throws. For example, "Airtel,Delhi Telecom Region,1" gives "Airtel" (the operator) and
     * "Delhi Telecom Region" (the circle).
     */
    public PhoneInfoParser parse(String record) {
        PhoneInfoParser numberParserModel = new PhoneInfoParser();
        if (record.length() <= 10) {
            return null;
        }
        String toParse = record.substring(0, record.indexOf(",1"));
        String[] parse = toParse.split(",");
        if (parse != null & parse.length > 0)
            numberParserModel.firstPart = parse[0];
        else
            numberParserModel.firstPart = "Unknown";
        if (parse.length > 1 & parse.length > 0)
            numberParserModel.secondPart = parse[1];
        else
            numberParserModel.secondPart = "Unknown";

        return numberParserModel;
    }
}
