package fakeid.generatorid;

import android.os.Bundle;

/** California's licence, or New York's when the form was opened as pos 5. */
public class Driving_license extends Generic_id {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super sets the layout and rl, so the background can only change after it.
        super.onCreate(savedInstanceState);
        // The default of 4 means a missing pos keeps the California background.
        if (getIntent().getIntExtra("pos", 4) == 5) {
            rl.setBackgroundResource(R.drawable.ny);
        }
    }

    @Override
    int layout() {
        return R.layout.activity_driving_license;
    }

    @Override
    String[] keys() {
        return Form_Activity4.KEYS;
    }
}
