package gameplay.casinomobile.controls;

/**
 * The deposit screen of operators that paid through the JTPay payment SDK. That SDK is not part of
 * this build (sdk.pay holds only parameter and crash helpers), so this shows the same deposit page
 * as DepositFragment.
 */
public class DepositJTPayFragment extends DepositFragment {
}
