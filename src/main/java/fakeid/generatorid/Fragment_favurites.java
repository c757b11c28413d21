/*
 * Shows the saved-pictures grid inside a fragment by inflating the gallery activity's layout and
 * filling it with Fack_gallery.showCards.
 */
package fakeid.generatorid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment_favurites extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_fack_gallery, container, false);
		Fack_gallery.showCards(root);
		return root;
	}
}
