// Stand-in for the payment SDK's missing holder of PayException's single instance (its class is
// not in the recovered tree).
package sdk.pay;

/** Built on first use of PayException.getInstance(). */
final class PayExceptionHolder {
    static final PayException INSTANCE = new PayException((byte) 0);
}
