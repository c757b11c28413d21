/*
 * Credit card form with four fields, sent to Credit_card under name, cardno, expdate and bankname.
 */
package fakeid.generatorid;

public class Form_Acitivity extends Form_Acitivity2 {
    static final String[] KEYS = {"name", "cardno", "expdate", "bankname"};

    @Override
    int layout() {
        return R.layout.activity_form__acitivity;
    }

    @Override
    String[] keys() {
        return KEYS;
    }

    @Override
    Class<?> card() {
        return Credit_card.class;
    }
}
