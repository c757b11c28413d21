/*
 * Card screen that fills no text fields; only the two inherited pictures are shown.
 */
package fakeid.generatorid;

public class Fbi_id extends Generic_id {

    @Override
    int layout() {
        return R.layout.activity_fbi_id;
    }

    @Override
    String[] keys() {
        return new String[0];
    }
}
