/*
 * Employee card screen showing the name, company and job extras, plus both pictures.
 */
package fakeid.generatorid;

public class Employe extends Generic_id {

    @Override
    int layout() {
        return R.layout.activity_employe;
    }

    @Override
    String[] keys() {
        return new String[]{"name", "company", "job"};
    }
}
