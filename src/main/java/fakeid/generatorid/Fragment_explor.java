/*
 * Shows the host activity's card names as a plain list. The fragment must be attached to a
 * Carditem_Activity, because it casts getActivity() to read cardname.
 */
package fakeid.generatorid;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Fragment_explor extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_explor, container, false);
		((ListView) root.findViewById(R.id.explorList)).setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, ((Carditem_Activity) getActivity()).cardname));
		return root;
	}
}
