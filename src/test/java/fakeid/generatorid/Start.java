/*
 * Launches the app's launcher activity under Robolectric with native graphics, prints its action
 * bar title and the cname of each item in the listView1 adapter, then draws the whole window to a
 * PNG. The order matters: resolve the launcher, set up the activity, read its views, then draw.
 */
package fakeid.generatorid;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as a launcher would: `mvn -q test -Dtest=Start`. Not a test of the suite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher activity found for this package and throws if there is
        // none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume, so the views exist and are laid out before
        // being read.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen, main).setup().get();

        System.out.println(activity.getSupportActionBar().getTitle());
        ListView cards = (ListView) activity.findViewById(R.id.listView1);
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            // Each adapter item is cast to cardId.
            System.out.println(((cardId) cards.getAdapter().getItem(i)).cname);
        }

        View window = activity.getWindow().getDecorView();
        // The size comes from the layout done by setup(); a zero size would make createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, so target must already exist.
        File out = new File("target/start.png");
        FileOutputStream stream = new FileOutputStream(out);
        // PNG is lossless, so the quality of 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        System.out.println("Saved " + out.getAbsolutePath());
    }
}
