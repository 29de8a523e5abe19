/*
 * Holds a BundleResult array reference, stored as given in a final field.
 */
package gameplay.casinomobile.events;

import gameplay.casinomobile.domains.messages.BundleResult;

public class ListBundleResult {
    public final BundleResult[] results;

    public ListBundleResult(BundleResult[] results) {
        this.results = results;
    }
}
