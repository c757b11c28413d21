/*
 * Same card chooser list as CustomAdapt, except that each row is inflated from card_row2 instead
 * of card_row.
 */
package fakeid.generatorid;

import android.content.Context;

import java.util.ArrayList;

public class Custadpt2 extends CustomAdapt {

	public Custadpt2(Context context, ArrayList<cardId> cards, int pos) {
		super(context, cards, pos);
	}

	@Override
	int rowLayout() {
		return R.layout.card_row2;
	}
}
