/*
 * Holds a reference to one DateField, set once by the constructor.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.controls.textfields.DateField;

public class SelectDateEvent {
    public final DateField field;

    public SelectDateEvent(DateField field) {
        this.field = field;
    }
}
