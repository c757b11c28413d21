/*
 * Police card screen showing Form_Activity7's eight fields and only the photo from "pa", with no
 * signature decoded.
 */
package fakeid.generatorid;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class Police_id extends Generic_id {

    @Override
    int layout() {
        return R.layout.activity_police_id;
    }

    @Override
    String[] keys() {
        return Form_Activity7.KEYS;
    }

    @Override
    void showPictures(Intent it) {
        ((ImageView) findViewById(R.id.imageView3)).setImageBitmap(BitmapFactory.decodeFile(it.getStringExtra("pa")));
    }
}
