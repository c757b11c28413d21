/*
 * Callback for DialogUtil.showdialog, given the text of the tapped row.
 */
package fakeid.generatorid;

public interface onItemclickListener {
    void onitemcliked(String item);
}
