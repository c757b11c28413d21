/*
 * Collects a hand-drawn signature on a gesture pad and hands it back, as the path of a saved PNG,
 * to the activity that started this one for a result, along with the card fields it was given. The
 * int extra "pos" selects one of five field sets. onCreate copies that set from the incoming
 * intent into fields, and done copies the same set into the result intent, so the two matching
 * branches must change together. tryAgain wipes the pad. done captures the pad, writes the file,
 * sets RESULT_OK and finishes.
 */
package fakeid.generatorid;

import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class Signature_Activity extends AppCompatActivity {
    /**
     * Holders for the incoming card fields. Only the ones read by the current pos branch are
     * filled; the rest stay null and are never put into the result.
     */
    String name, company, job, path, add1, add2, birthdate, gen, eye, hair, clas, hight, waight, dateoisue, expdate, idno, statee;
     /**
      * Selects the field set. Values other than 1 to 5 read no fields, and done then saves the
      * file but sets no result and stays open.
      */
     int pos;
    String typeofid;
    String add, mono;

    private GestureOverlayView gestureView;
    ImageView iv1;
    String signimg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_signature_);
        Intent it1 = getIntent();
        // The field is passed as its own default while it is still 0, so a missing "pos" extra
        // yields 0.
        pos= it1.getIntExtra("pos",pos);
        if (pos==1)
        {
         // getStringExtra returns null for an absent key, and calling toString on null throws, so
         // the caller must supply every key this branch reads.
         name = it1.getStringExtra("name").toString();
         company= it1.getStringExtra("company").toString();
            job = it1.getStringExtra("job").toString();
            // The path arrives under "pa" but is returned under "path".
            path = it1.getStringExtra("pa").toString();
        }
        else if (pos==2)
        {
            name = it1.getStringExtra("name").toString();
            add1= it1.getStringExtra("add1").toString();
            add2= it1.getStringExtra("add2").toString();
            birthdate = it1.getStringExtra("birthdate").toString();
            gen = it1.getStringExtra("gen").toString();
            eye = it1.getStringExtra("eye").toString();
            hair = it1.getStringExtra("hair").toString();
            clas = it1.getStringExtra("clas").toString();
            hight = it1.getStringExtra("hight").toString();
            waight = it1.getStringExtra("waight").toString();
            dateoisue = it1.getStringExtra("dateoisue").toString();
            expdate = it1.getStringExtra("expdate").toString();
            idno = it1.getStringExtra("idno").toString();
            // Read from the key "state" but returned under "statee".
            statee = it1.getStringExtra("state").toString();
            path = it1.getStringExtra("pa").toString();
        }
        else if (pos==3)
        {
            // Branch 3 carries only the photo path, and its result holds just the signature, the
            // path and pos.
            path = it1.getStringExtra("pa").toString();
        }

        else if (pos==4)
        {
            // Branches 4 and 5 read and return exactly the same keys.
            name = it1.getStringExtra("name").toString();
            add= it1.getStringExtra("add").toString();
            birthdate = it1.getStringExtra("birthdate").toString();
            mono = it1.getStringExtra("mono").toString();
            clas = it1.getStringExtra("clas").toString();
            dateoisue = it1.getStringExtra("dateoisue").toString();
            expdate = it1.getStringExtra("expdate").toString();
           path = it1.getStringExtra("pa").toString();
        }
        else if (pos==5)
        {
            name = it1.getStringExtra("name").toString();
            add= it1.getStringExtra("add").toString();
            birthdate = it1.getStringExtra("birthdate").toString();
            mono = it1.getStringExtra("mono").toString();
            clas = it1.getStringExtra("clas").toString();
            dateoisue = it1.getStringExtra("dateoisue").toString();
            expdate = it1.getStringExtra("expdate").toString();
            path = it1.getStringExtra("pa").toString();
        }

        // Lookups must follow setContentView, because the views only exist once the layout is
        // inflated.
        gestureView =(GestureOverlayView)findViewById(R.id.signaturePad);
        iv1=(ImageView)findViewById(R.id.imageView1);

    }


    /**
     * clear(false) removes the drawn strokes at once, without the fade-out animation.
     */
    public void tryAgain(View view){
        gestureView.clear(false);
    }



    public void done(View view){
        try {
            // The copy below needs the drawing cache enabled so getDrawingCache returns a bitmap.
            gestureView.setDrawingCacheEnabled(true);
            // The background is switched to transparent only for the copy and set back to white
            // right after, so the pad the user sees stays white.
            gestureView.setBackgroundColor(Color.TRANSPARENT);
            // createBitmap copies the cache, so the saved image does not depend on the cache being
            // rebuilt later.
            Bitmap bm = Bitmap.createBitmap(gestureView.getDrawingCache());
            gestureView.setBackgroundColor(Color.WHITE);

            // Fixed name in the external storage root, so each signature overwrites the previous
            // one.
            File f = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "signature.png");
            // createNewFile just returns false if the file exists; the stream opened next
            // truncates it either way.
            f.createNewFile();
            FileOutputStream os = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 100 /* ignored for PNG */,os);
            os.close();
            if (pos==1)
            {
                Intent it1=new Intent();
                it1.putExtra("signimg",f.getAbsolutePath());
                // The "path" key is added only when a path was received, so the caller sees it as
                // absent rather than null.
                if (path!=null)
                {
                    it1.putExtra("path",path);
                }
                it1.putExtra("name",name);
                it1.putExtra("company",company);
                it1.putExtra("job",job);
                // pos is echoed back so the receiving activity can tell which field set the result
                // holds.
                it1.putExtra("pos",pos);
                setResult(RESULT_OK,it1);
                finish();
            }
         else  if (pos==2)
            {
                Intent it1=new Intent();
                it1.putExtra("signimg",f.getAbsolutePath());
                if (path!=null)
                {
                    it1.putExtra("path",path);
                }
                it1.putExtra("name",name);
                it1.putExtra("add1",add1);
                it1.putExtra("add2",add2);
                it1.putExtra("birthdate",birthdate);
                it1.putExtra("gen",gen);
                it1.putExtra("eye",eye);
                it1.putExtra("hair",hair);
                it1.putExtra("clas",clas);
                it1.putExtra("hight",hight);
                it1.putExtra("waight",waight);
                it1.putExtra("dateoisue",dateoisue);
                it1.putExtra("expdate",expdate);
                it1.putExtra("idno",idno);
                it1.putExtra("statee",statee);
                it1.putExtra("pos",pos);
                setResult(RESULT_OK,it1);
                finish();
            }

            else if (pos==3)
            {
                Intent it1=new Intent();
                it1.putExtra("signimg",f.getAbsolutePath());
                if (path!=null)
                {
                    it1.putExtra("path",path);

                }
                it1.putExtra("pos",pos);
                setResult(RESULT_OK,it1);
                finish();
            }
            else if (pos==4)
            {
                Intent it1=new Intent();
                it1.putExtra("signimg",f.getAbsolutePath());
                it1.putExtra("pos", pos);
                if (path != null) {
                    it1.putExtra("path", path);
                }
                it1.putExtra("name", name);
                it1.putExtra("add",add);
                it1.putExtra("birthdate",birthdate);
                it1.putExtra("mono",mono);
                it1.putExtra("clas",clas);
                it1.putExtra("dateoisue",dateoisue);
                it1.putExtra("expdate",expdate);
                setResult(RESULT_OK,it1);
                finish();
            }
            else if (pos==5)
            {
                Intent it1=new Intent();
                it1.putExtra("signimg",f.getAbsolutePath());
                it1.putExtra("pos", pos);
                if (path != null) {
                    it1.putExtra("path", path);
                }
                it1.putExtra("name", name);
                it1.putExtra("add",add);
                it1.putExtra("birthdate",birthdate);
                it1.putExtra("mono",mono);
                it1.putExtra("clas",clas);
                it1.putExtra("dateoisue",dateoisue);
                it1.putExtra("expdate",expdate);
                setResult(RESULT_OK,it1);
                finish();
            }

        } catch (Exception e) {
            // Any failure, such as a storage write error, is shown as a toast, and the activity
            // stays open with no result set.
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates this screen's menu resource, although onCreate hides the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.signature_, menu);
        return true;
    }

    /**
     * The settings item is consumed without doing anything; every other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
