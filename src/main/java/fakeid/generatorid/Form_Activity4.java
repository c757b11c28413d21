/*
 * Driving licence form with seven fields sent to Driving_license, which reads the same keys back.
 */
package fakeid.generatorid;

public class Form_Activity4 extends Form_Acitivity2 {
    static final String[] KEYS = {"name", "add", "birthdate", "mono", "clas", "dateoisue", "expdate"};

    @Override
    int layout() {
        return R.layout.activity_form__activity4;
    }

    @Override
    String[] keys() {
        return KEYS;
    }

    @Override
    Class<?> card() {
        return Driving_license.class;
    }
}
