package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * What a launch for a result starts: kind 1 an activity from an Intent, kind 2 an IntentSender
 * (an IntentSenderRequest). Either way the result is a BatteryRequestResult.
 */
public final class ActivityResultContract
        extends androidx.activity.result.contract.ActivityResultContract<Object, BatteryRequestResult> {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Kind 2 uses the action and extra of androidx StartIntentSenderForResult, so the result
        // registry launches the IntentSender instead of an activity.
        if (kind == 2) {
            // input must be an IntentSenderRequest here.
            return new Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                    .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST,
                            (IntentSenderRequest) input);
        }
        // Any other kind passes input through unchanged; it must be an Intent or the cast throws.
        return (Intent) input;
    }

    @Override
    public BatteryRequestResult parseResult(int resultCode, Intent intent) {
        // The code and data are kept as they are; nothing here checks for RESULT_OK.
        return new BatteryRequestResult(resultCode, intent);
    }
}
