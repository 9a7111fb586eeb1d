/*
 * Holds five optional Long values parsed from a string by MetadataMap.parse under integer keys 0
 * to 4, and writes them back under the same keys.
 */
package unnamed;

import java.util.HashMap;

public final class LongMetadataMap extends MetadataMap {

    public Long firstSignal;
    public Long secondSignal;
    public Long thirdSignal;
    public Long fourthSignal;
    public Long fifthSignal;

    public LongMetadataMap(String input) {
        HashMap<Integer, Long> map = MetadataMap.parse(input);
        // A null parse leaves all five fields null, and a key missing from the map also gives
        // null.
        if (map != null) {
            firstSignal = map.get(0);
            secondSignal = map.get(1);
            thirdSignal = map.get(2);
            fourthSignal = map.get(3);
            fifthSignal = map.get(4);
        }
    }

    @Override // unnamed.MetadataMap
    public final HashMap toMap() {
        // All five keys are written even when null. An input giving only key 0 yields a map of
        // size 5.
        HashMap<Integer, Long> result = new HashMap<>();
        result.put(0, firstSignal);
        result.put(1, secondSignal);
        result.put(2,  thirdSignal);
        result.put(3, fourthSignal);
        result.put(4, fifthSignal);
        return result;
    }

}
