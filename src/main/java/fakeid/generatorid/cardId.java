/*
 * One row of the card chooser: its name, its image resource and whether its radio button is
 * checked.
 */
package fakeid.generatorid;

public class cardId {
	String cname;
	int cimg;
	boolean rbchk;
}
