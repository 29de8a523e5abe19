// Stand-in for the payment SDK's missing helper sdk.pay.e (its class is not in the recovered tree):
// the holder of PayException's single instance.
package sdk.pay;

/** Built on first use of PayException.getInstance(). */
final class e {
    static final PayException e = new PayException((byte) 0);
}
