/*
 * Police card form with eight fields sent to Police_id, which reads the same keys back.
 */
package fakeid.generatorid;

public class Form_Activity7 extends Form_Acitivity2 {
    static final String[] KEYS = {"name", "idno", "birthdate", "eye", "hair", "hight", "waight", "state"};

    @Override
    int layout() {
        return R.layout.activity_form__activity7;
    }

    @Override
    String[] keys() {
        return KEYS;
    }

    @Override
    Class<?> card() {
        return Police_id.class;
    }
}
