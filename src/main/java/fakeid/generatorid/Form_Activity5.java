/*
 * Same form and card screen as Form_Activity4, under its own activity class.
 */
package fakeid.generatorid;

public class Form_Activity5 extends Form_Activity4 {
}
