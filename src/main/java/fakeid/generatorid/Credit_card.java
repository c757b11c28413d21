/*
 * Credit card screen: fills its text views from the credit card form's four extras and shows no
 * photo or signature.
 */
package fakeid.generatorid;

import android.content.Intent;

public class Credit_card extends Generic_id {

    @Override
    int layout() {
        return R.layout.activity_credit_card;
    }

    @Override
    String[] keys() {
        return Form_Acitivity.KEYS;
    }

    @Override
    void showPictures(Intent it) {
    }
}
