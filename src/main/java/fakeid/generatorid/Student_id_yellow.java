/*
 * Student_id_blue's screen with its root background switched to the yellow image.
 */
package fakeid.generatorid;

import android.os.Bundle;

public class Student_id_yellow extends Student_id_blue {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rl.setBackgroundResource(R.drawable.school_yellow);
    }
}
