// Stand-in for the payment SDK's missing helper sdk.pay.PayTypeModel (its class is not in the
// recovered tree): one payment type in PayInfo's list. Nothing in the app reads its contents.
package sdk.pay;

public class PayTypeModel {
}
