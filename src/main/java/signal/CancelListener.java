package signal;

import androidx.core.os.CancellationSignal;

/** Told when a CancellationSignal is cancelled: onCancel calls finish. */
public interface CancelListener extends CancellationSignal.OnCancelListener {
    void finish();

    @Override
    default void onCancel() {
        finish();
    }
}
