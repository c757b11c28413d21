package fakeid.generatorid;

import android.support.v4.app.Fragment;

/** Has no view, so main_content empties and the card chooser shows again. */
public class FragmentFirst extends Fragment {
}
