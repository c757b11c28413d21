/*
 * One drawer entry: its title text and its icon drawable resource id.
 */
package fakeid.generatorid;

public class Navitems {
	String title;
	int icon;

	public Navitems(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}
}
